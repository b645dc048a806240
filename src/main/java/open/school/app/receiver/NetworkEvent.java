/*
 * Callback contract receiving a network-state code whenever connectivity changes.
 */
package open.school.app.receiver;

/**
 * 改变监听接口
 * onNetChanged 当网络状态改变时调用
 */

public interface NetworkEvent {
    void onNetChanged(int netMobile);
}
