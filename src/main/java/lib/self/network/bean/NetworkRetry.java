/*
 * Retry budgets that callers decrement, plus a fixed delay value.
 */
package lib.self.network.bean;

/**
 * 网络重试机制
 */
public class NetworkRetry {

    // 重新尝试次数
    private int mCountDelay;
    private int mCount;
    private long mDelay;

    public NetworkRetry() {
    }

    public NetworkRetry(int countDelay, int count, long delay) {
        mCountDelay = countDelay;
        mCount = count;
        mDelay = delay;
    }

    public boolean reduceCountDelay() {
        // The counter is decremented before the check, so with mCountDelay 2 calls return true,
        // true, then false, and the default constructor returns false at once.
        return --mCountDelay >= 0;
    }

    public boolean reduceCount() {
        return --mCount >= 0;
    }

    public long getDelay() {
        return mDelay;
    }
}
