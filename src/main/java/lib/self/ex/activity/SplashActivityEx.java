/*
 * Base for splash screens. initData builds a Handler, and goNext posts to it after getPastDelay
 * milliseconds (1000 by default). When the message arrives, goPast opens the next screen and this
 * one finishes. Transition animations are turned off in both directions.
 */
package lib.self.ex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public abstract class SplashActivityEx extends ActivityEx {

	protected Handler mHandler;
	
	@Override
	public void initData() {
		// A Handler built with no arguments binds to the looper of the current thread; that is the
		// main thread here, because initData runs from onCreate.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				goPast();
				finish();
			}
		};
	}

	@Override
	public void initTitleBar() {
		
	}

	@Override
	public void findViews() {
		
	}

	@Override
	public void setViewsValue() {
		
	}

	/** 不从上个界面切换 */
	@Override
	protected void startInAnim() {

	}

	/** 不退出动画 */
	@Override
	protected void startOutAnim() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 已有实例被带到前台时直接关闭
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		}
	}

	/** 延时切换界面 */
	protected void goNext() {
		// mHandler is assigned in initData, so this only works after init has run, for example
		// from setViewsValue.
		mHandler.sendEmptyMessageDelayed(0, getPastDelay());
	}

	/** 切换界面延时时间 */
	protected long getPastDelay() {
		return 1000L;
	}

	/** 切换界面 */
	protected abstract void goPast();
}
