package open.school.app.network.response;

import lib.self.bean.BeanEx;

//列表类
//instance是列表，其他字段位于外层
public abstract class BaseListInstanceResponse <T extends BeanEx, I extends BaseListInstance<T>>
        extends BaseListResponse<T>
{
    /**
     * Holds the list wrapper of type I; other list fields sit on the outer response.
     */
    public I instance;

    public I getInstance() {
        return instance;
    }

    public void setInstance(I instance) {
        this.instance = instance;
    }
}
