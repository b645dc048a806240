/*
 * A clickable span whose updateDrawState skips super. The only change it makes to the paint is
 * turning the underline off.
 */
package open.school.app.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 不带下划线的可点击文字，点击事件由子类实现onClick(View)
 * <p>
 * The text color is left as set by other spans (ForegroundColorSpan) instead of the link color.
 */
public abstract class NoLineClickcSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
