/*
 * Builds a title bar as a RelativeLayout that holds three horizontal LinearLayout containers, for
 * the left, centre and right. The background and height come from ParamsEx.TitleBarParams. Callers
 * add their own views, or generated TextViews, to any container. Text views take their size,
 * colour and side padding from the same parameters unless a colour is passed in. Each method that
 * actually adds a view also calls show(), so adding content makes the bar visible again after
 * gone().
 */
package lib.self.ex.decor;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.UiUtil;

public class TitleBarEx extends RelativeLayout{


	private static final String TAG = "TitleBarEx";
	/**
	 * Same values as the Android ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT constants.
	 */
	private static final int WRAP_CONTENT = -2;
	private static final int MATCH_PARENT = -1;
	private LinearLayout mLayoutLeft;
	private LinearLayout mLayoutMid;
	private LinearLayout mLayoutRight;
	private Context mContext;

	public TitleBarEx(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		setId(R.id.title_bar);
		// A drawable resource takes precedence over a colour, and 0 means "not configured" for
		// both, so with neither set the bar keeps no background.
		int backgroundDrawable = ParamsEx.TitleBarParams.getBgDrawableId();//背景drawable
		if (backgroundDrawable!=0) {
			setBackgroundResource(backgroundDrawable);
		}else{
			int backgroundColor = ParamsEx.TitleBarParams.getBgColor();//背景色color
			if (backgroundColor!=0) {
				setBackgroundColor(backgroundColor);
			}
		}
		
		//left
		mLayoutLeft = new LinearLayout(mContext);
		mLayoutLeft.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramsLeft = getRelativeParams();
		// Without a horizontal rule this container sits at the parent's left edge.
		paramsLeft.addRule(CENTER_VERTICAL);
		addView(mLayoutLeft, paramsLeft);
		//mid
		mLayoutMid = new LinearLayout(mContext);
		mLayoutMid.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramsMid = getRelativeParams();
		// The centre container is centred in the whole bar, independent of how wide the side
		// containers grow.
		paramsMid.addRule(CENTER_IN_PARENT);
		addView(mLayoutMid, paramsMid);
		//right
		mLayoutRight = new LinearLayout(mContext);
		mLayoutRight.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramsRight = getRelativeParams();
		paramsRight.addRule(ALIGN_PARENT_RIGHT);
		paramsRight.addRule(CENTER_VERTICAL);
		addView(mLayoutRight, paramsRight);
	}

	/**
	 * 添加view到左边
	 */
	public void addViewLeft(View v, OnClickListener l) {
		LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		if (l != null) {
			v.setOnClickListener(l);
		}
		mLayoutLeft.addView(v,params);
		show();
	}

	/**
	 * 添加view到右边
	 */
	public void addViewRight(View v, OnClickListener l) {
		LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		if (l != null) {
			v.setOnClickListener(l);
		}
		mLayoutRight.addView(v, params);
		show();
	}

	/**
	 * 添加View到标题栏中间
	 */
	public void addViewMid(View v,OnClickListener l){
		addViewMid(v,LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT),l);
	}

	/**
	 * 添加view到标题栏中间
	 */
	public void addViewMid(View v,
			LinearLayout.LayoutParams params,OnClickListener l) {
		// The caller's params object is modified here, so its gravity is overwritten with CENTER.
		params.gravity = Gravity.CENTER;
		if (l != null) {
			v.setOnClickListener(l);
		}
		mLayoutMid.addView(v, params);
		show();
	}

	/**
	 * 获取带有参数的 tv
	 * @param size 字号（dp)字号为0则ignore
	 * @param color 字体颜色
	 * @param padding 左右填充（dp）
	 */
	private TextView getTvWithParams(int size, int color, int padding, OnClickListener l) {
		TextView tv = new TextView(mContext);
		tv.setGravity(Gravity.CENTER);
		if (size != 0) {
			// The dp size is converted here and set in raw pixels, so TextView does not apply its
			// own sp scaling on top.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,dpToPx(size));
		}
		if (color != 0) {
			tv.setTextColor(color);
		}
		if (padding != 0) {
			int px = dpToPx(padding);
			tv.setPadding(px, 0, px, 0);
		}
		if (l != null) {
			tv.setOnClickListener(l);
		}
		return tv;
	}

	private LinearLayout.LayoutParams getTextLinearParams() {
		LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		return params;
	}

	/**
	 * 添加文字到左边
	 */
	public void addTextViewLeft(CharSequence content, OnClickListener l) {
		TextView tv = getTvWithParams(
				ParamsEx.TitleBarParams.getTextSizeLeftDp(), 
				ParamsEx.TitleBarParams.getTextColor(), 
				ParamsEx.TitleBarParams.getTextMarginHorizontalDp(),
				l);
		setTvText(content, tv);
		mLayoutLeft.addView(tv,
				getTextLinearParams());
	}

	/**
	 * 添加文字到左边
	 */
	public void addTextViewLeft(int contentStrId, OnClickListener l) {
		addTextViewLeft(getString(contentStrId), l);
	}

	/**
	 *  添加文字到左边（自定义颜色）
	 */
	public void addTextViewLeft(CharSequence content, int textColor,
			OnClickListener l) {
		TextView tv = getTvWithParams(
				ParamsEx.TitleBarParams.getTextSizeLeftDp(), 
				textColor, 
				ParamsEx.TitleBarParams.getTextMarginHorizontalDp(),
				l);
		setTvText(content, tv);
		mLayoutLeft.addView(tv,
				getTextLinearParams());
	}
	
	/**
	 * 添加文字到标题栏中间（自定义颜色，可限制最大宽度）
	 * @param content
	 * @param textColor
	 * @param maxWidth 最大宽度（按字数计算，为0则不限制）
	 */
	public TextView addTextViewMid(CharSequence content,int textColor,int maxWidth){
		// Empty or null content adds nothing and returns null, and the bar is not shown.
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		if (content.length()>10) {//超过10个字则截断
			// Longer text is cut to its first 10 characters plus "...". A 12-character title
			// therefore becomes 13 characters, and the concatenation turns it into a plain String.
			content = content.subSequence(0, 10)+"...";
		}
		TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeMidDp(), textColor, 0, null);
		if (maxWidth!=0) {
			// The width limit is characters × mid text size in dp × density. For example, maxWidth
			// 5, size 18 dp and density 2 give 180 px, and anything longer is ellipsized on one
			// line.
			tv.setMaxWidth((int) (maxWidth*ParamsEx.TitleBarParams.getTextSizeMidDp()*FitDpUtil.getDensity(mContext)));
			tv.setSingleLine();
			tv.setEllipsize(TruncateAt.END);
		}
		setTvText(content, tv);
		mLayoutMid.addView(tv,
				getTextLinearParams());
		return tv;
	}

	/**
	 * 添加文字到标题栏中间
	 */
	public TextView addTextViewMid(CharSequence content) {
		return addTextViewMid(content,ParamsEx.TitleBarParams.getTextColor());
	}

	/**
	 * 添加文字到标题栏中间
	 */
	public TextView addTextViewMid(int contentStrId) {
		return addTextViewMid(getString(contentStrId),ParamsEx.TitleBarParams.getTextColor());
	}

	/**
	 * 添加文字到标题栏中间（自定义颜色）
	 */
	public TextView addTextViewMid(CharSequence content,int textColor) {
		return addTextViewMid(content, textColor, 0);
	}

	/**
	 * 添加文字到标题栏中间（自定义颜色）
	 */
	public TextView addTextViewMid(int contentStrId,int textColor) {
		// A zero resource id returns null before any string lookup; the single-argument int
		// overload has no such check.
		if (contentStrId==0) {
			return null;
		}
		return addTextViewMid(getString(contentStrId),textColor);
	}

	/**
	 * 添加文字到右边
	 */
	public TextView addTextViewRight(CharSequence content, OnClickListener l) {
		TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeRightDp(),
				ParamsEx.TitleBarParams.getTextColor(), 
				ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), 
				l);
		setTvText(content, tv);
		mLayoutRight.addView(tv,
				getTextLinearParams());
		return tv;
	}

	/**
	 * 添加文字到右边(自定义颜色)
	 */
	public TextView addTextViewRight(CharSequence content, int textColor, OnClickListener l) {
		TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeRightDp(),
				textColor, 
				ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), 
				l);
		setTvText(content, tv);
		mLayoutRight.addView(tv,
				getTextLinearParams());
		return tv;
	}

	/**
	 * 添加文字到右边
	 */
	public TextView addTextViewRight(int contentStrId, OnClickListener l) {
		return addTextViewRight(getString(contentStrId), l);
	}

	private void setTvText(CharSequence content, TextView tv) {
		// Empty content leaves the TextView blank, but the view is still added and the bar is
		// still shown.
		if (!TextUtils.isEmpty(content)) {
			tv.setText(content);
		}
		show();
	}

	private RelativeLayout.LayoutParams getRelativeParams() {
		// A height of 0 lets each container wrap its content; otherwise the dp value is converted
		// to pixels, and all three containers get the same height.
		int height = ParamsEx.TitleBarParams.getHeightDp();
		if (height==0) {
			height = WRAP_CONTENT;
		}else {
			height = UiUtil.dpToPx(mContext, height);
		}
		RelativeLayout.LayoutParams params = LayoutUtil
				.getRelativeParams(WRAP_CONTENT, height);
		return params;
	}

	/**
	 * 隐藏
	 */
	public void gone() {
		ViewUtil.goneView(this);
	}

	/**
	 * 显示
	 */
	public void show() {
		ViewUtil.showView(this);
	}

	private String getString(int strId) {
		return mContext.getString(strId);
	}

	/**
	 * The container views are returned directly, so callers can add or remove children themselves.
	 */
	public LinearLayout getLayoutMid() {
		return mLayoutMid;
	}

	public LinearLayout getLayoutLeft() {
		return mLayoutLeft;
	}

	public LinearLayout getLayoutRight() {
		return mLayoutRight;
	}
	
	private int dpToPx(float dp){
		return FitDpUtil.dpToPx(dp, mContext);
	}

	/**
	 * 透明度（0-255）
	 * @param alpha 0-255
	 */
	public void setBackgroundAlpha(int alpha){
		// Acts on the background applied in init, with alpha from 0 (transparent) to 255 (opaque).
		getBackground().setAlpha(alpha);
	}
}
