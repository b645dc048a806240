package lib.self.ex.interfaces;

/**
 * 加载失败页面的重试点击
 */
public interface OnRetryClickListener {

    /**
     * @return true 表示已经处理(不再重试)
     */
    boolean onRetryClick();
}
