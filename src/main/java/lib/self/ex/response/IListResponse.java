/*
 * Parsed paged list response that exposes the items of one page.
 */
package lib.self.ex.response;

import java.util.List;

/**
 * 分页列表返回, 刷新/加载更多根据 getData() 的条数判断是否还有更多
 */
public interface IListResponse<T> extends IResponse {

    List<T> getData();
}
