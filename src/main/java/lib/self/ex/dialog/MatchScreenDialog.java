/*
 * Makes a dialog whose layout width equals the screen width read from Screen, while its height
 * wraps its content.
 */
package lib.self.ex.dialog;

import android.content.Context;
import android.view.ViewGroup;

import lib.self.bean.Screen;

/**
 * 跟屏幕一样宽的DIALOG
 */
public abstract class MatchScreenDialog extends DialogEx {

	public MatchScreenDialog(Context context) {
		super(context);
	}

	@Override
	protected ViewGroup.LayoutParams getParams() {
		Screen s = new Screen(getCOntext());
		return new ViewGroup.LayoutParams(s.mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
