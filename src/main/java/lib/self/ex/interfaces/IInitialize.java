/*
 * Steps that a screen runs in a fixed order to build its content, and the layout ids it uses.
 */
package lib.self.ex.interfaces;

/**
 * 初始化流程: 布局id -> initData -> initTitleBar -> findViews -> setViewsValue
 */
public interface IInitialize {

    int getContentViewId();

    /**
     * 内容上方固定的header布局, 0 表示没有
     */
    int getContentHeaderViewId();

    void initData();

    void initTitleBar();

    void findViews();

    void setViewsValue();
}
