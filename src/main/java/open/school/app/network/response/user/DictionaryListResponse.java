package open.school.app.network.response.user;

import open.school.app.bean.user.Dictionary;
import open.school.app.network.response.SimpleListResponse;

/**
 * 学段学科字典
 * 
 */
public class DictionaryListResponse extends SimpleListResponse<Dictionary> {

}
