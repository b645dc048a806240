/*
 * Turns the dialog base into a bottom sheet. It gives the window a transparent background and a
 * full-width, content-height frame pinned to the bottom. It dims the screen behind lightly and
 * closes with no visible transition.
 */
package open.school.app.activity.base;

import android.view.Gravity;
import android.view.ViewGroup;

import lib.self.util.res.ResLoader;
import lib.self.utils.UiUtil;

import open.school.app.R;

public abstract class BasePopupActivity  extends BaseDialogActivity {
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void setAttrs() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent));
        // MATCH_PARENT width, WRAP_CONTENT height and Gravity.BOTTOM make the window span the
        // screen width and rise from the bottom edge only as tall as its content.
        UiUtil.setWindowAttr(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
    @Override
    protected void startOutAnim() {
        // The same no_effct animation is used for both sides of the switch, so closing shows no
        // slide or fade.
        startActSwitch(R.anim.no_effct, R.anim.no_effct);
    }
    @Override
    protected float getDimAmount() {
        // 0.2 on the 0-to-1 dim scale darkens the content behind the popup only slightly.
        return 0.2f;
    }
}
