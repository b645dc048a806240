/*
 * A generic list-fragment base that follows the same GlobalNotifier lifecycle as the other bases:
 * it subscribes after afterInitCompleted and unsubscribes in onDestroyView. Unlike its siblings,
 * its onEvent overloads never reach Stats, so list fragments built on it record no analytics
 * unless they override those methods.
 */
package open.school.app.fragment.base;

import java.util.HashMap;

import lib.self.ex.fragment.list.RecyclerFragmentEx;

import open.school.app.GlobalNotifier;

/**
 *    列表Fragment基类, 订阅全局通知
 */
public abstract class BaseRecyclerFragment<T> extends RecyclerFragmentEx<T> implements GlobalNotifier.OnGlobalNotifier {
    //------------------------------------------------生命周期----------------------------------------------------------------
    @Override
    public void onDestroyView() {
        // Ends the subscription made in afterInitCompleted, so notifications stop once the view is
        // gone.
        super.onDestroyView();
        GlobalNotifier.getInstance().unSubscribe(this);
    }


    /**
     * Subscribes only after the superclass initialization has returned.
     */
    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        GlobalNotifier.getInstance().subscribe(this);
    }



    //==========实现方法==========================实现方法==========================实现方法==========================实现方法=========
    @Override
    public void initTitleBar() {
    }

    /**
     * A plain method, not an override. Nothing in this class calls it.
     */
    public void getDataFromNet() {

    }

    /**
     * Left empty so that subclasses without initial data setup need not implement it.
     */
    @Override
    public void initData() {

    }

    //==========监听==========================监听==========================监听==========================监听=========
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType nt, Object object) {
    }



    //------------------------------------------------统计---------------------------------------------------------------------
    /**
     * 统计事件, 此处不做处理
     */
    protected void onEvent(String nameEvent) {
    }

    /**
     * 统计事件,带参数, 此处不做处理
     */
    protected void onEvent(String nameEvent, HashMap<String, String> hashMap) {
    }


}
