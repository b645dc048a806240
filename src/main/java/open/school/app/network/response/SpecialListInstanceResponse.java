package open.school.app.network.response;

import lib.self.bean.BeanEx;

//特殊列表类
//instance不是列表，其他字段位于外层
public abstract class SpecialListInstanceResponse <T extends BeanEx, I> extends BaseListResponse<T> {

    /**
     * Any declared type, not a list; list fields of T live on the outer response.
     */
    public I instance; //这部分属性可以是任意声明的类

    public I getInstance() {
        return instance;
    }

    public void setInstance(I instance) {
        this.instance = instance;
    }
}
