package open.school.app.network.response.index;

import open.school.app.bean.index.Term;
import open.school.app.network.response.SimpleListResponse;

/**
 * 学年学期列表
 */
public class TermResponse extends SimpleListResponse<Term> {
}
