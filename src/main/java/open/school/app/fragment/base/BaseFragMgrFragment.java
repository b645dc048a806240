/*
 * Ties a fragment-manager fragment to the GlobalNotifier and routes analytics events to Stats. The
 * fragment registers itself with the notifier in afterInitCompleted and deregisters in
 * onDestroyView, so its subscription covers the span between those two callbacks. Subclasses
 * override onGlobalNotify to react to notifications and call onEvent to record events.
 */
package open.school.app.fragment.base;

import java.util.HashMap;

import lib.self.ex.fragment.FragMgrFragmentEx;
import lib.self.stats.Stats;

import open.school.app.GlobalNotifier;

/**
 *    Fragment基类, 订阅全局通知并提供统计方法
 */
public abstract class BaseFragMgrFragment extends FragMgrFragmentEx implements GlobalNotifier.OnGlobalNotifier {
    //------------------------------------------------类的初始化, 类的顺序--------------------------------------------------------
    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Registration comes after super.afterInitCompleted() returns, so the superclass setup has
        // finished before this fragment is added to the notifier.
        GlobalNotifier.getInstance().subscribe(this);
    }




    //------------------------------------------------生命周期----------------------------------------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in afterInitCompleted; without it the fragment would stay
        // registered after its view is destroyed.
        GlobalNotifier.getInstance().unSubscribe(this);
    }



    //==========实现方法==========================实现方法==========================实现方法==========================实现方法=========
    @Override
    public void initTitleBar() {

    }

    /**
     * Not an override. It is an empty default that subclasses may replace, and this class never
     * calls it.
     */
    public void getDataFromNet() {

    }




    //==========监听==========================监听==========================监听==========================监听=========
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType nt, Object object) {
    }



    //------------------------------------------------统计---------------------------------------------------------------------
    /**
     * 普通的统计事件
     */
    protected void onEvent(String nameEvent) {
        // Sends an event with no parameters, using this fragment's getContext().
        Stats.onEvent(getContext(), nameEvent);
    }

    /**
     * 统计事件,带参数
     */
    protected void onEvent(String nameEvent, HashMap<String, String> hashMap) {
        // Same as the single-argument form, but it also forwards the map of event attributes to
        // Stats.
        Stats.onEvent(getContext(), nameEvent, hashMap);
    }


}
