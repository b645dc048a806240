/*
 * Inflates its own child layout once, then setData fills the single text view with a line built
 * from a teaching-info bean; setData may be called again and simply replaces the text.
 */
package open.school.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.user.TeachingInfo;

/**
 * 个人资料中的一条任教信息：学段 年级 学科 备注
 */
public class TeachingItemLayout extends LinearLayout {
    private TextView mTvInfo;

    public TeachingItemLayout(Context context) {
        this(context, null);
    }

    public TeachingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated views its children, which must happen before
        // findViewById below can find the text view.
        LayoutInflater.from(context).inflate(R.layout.layout_teaching_item, this, true);
        mTvInfo = findViewById(R.id.teaching_item_tv_info);
    }

    /**
     * Null parts become empty; the parts are joined with spaces and the ends trimmed.
     */
    public void setData(TeachingInfo info) {
        String text = TextUtil.changeTextToEmptyIfNull(info.getSchoolStageName()) + " "
                + TextUtil.changeTextToEmptyIfNull(info.getGradeName()) + " "
                + TextUtil.changeTextToEmptyIfNull(info.getSubjectName()) + " "
                + TextUtil.changeTextToEmptyIfNull(info.getRemark());
        // trim only clears the ends, so a null middle part leaves two spaces: stage "Primary",
        // grade null, subject "Maths", remark null gives "Primary  Maths " and then "Primary
        // Maths".
        mTvInfo.setText(text.trim());
    }
}
