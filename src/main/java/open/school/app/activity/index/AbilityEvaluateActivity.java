/*
 * Lets the user give one of four grades (0 to 3) to an assessment item and write a suggestion,
 * then publishes both through GlobalNotifier and closes. initData reads the intent extras: item
 * position, any earlier grade and comment, and the list of standards. setViewsValue uses them to
 * preselect a grade icon, prefill the suggestion and fill the standards list. The chosen grade
 * lives only in the selected flags of the four ImageViews, which onClick changes and the confirm
 * button reads. The standards list is clipped to 300 px after its first layout, and tv_show
 * switches it between clipped and full height.
 */
package open.school.app.activity.index;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.self.network.bean.NetworkResponse;
import lib.self.tools.TextChangedWatcher;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.adapter.ability.StandardListAdapter;
import open.school.app.bean.index.AbilityMessage;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

public class AbilityEvaluateActivity extends BaseActivity {

    private ImageView ivExcellent;
    private ImageView ivQualified;
    private ImageView ivNotQualified;
    private ImageView ivNotOneself;
    private EditText suggestWrite;
    /**
     * Copied unchanged into the published AbilityMessage.
     */
    private int position;//校本考核位置
    /**
     * Earlier grade from the result extra, -1 when the extra is absent; only 0 to 3 preselect an
     * icon, so any other value leaves all four unselected.
     */
    private int result;
    private int mId;
    private TextView tvLength;
    private String mString;
    List<String> lists = new ArrayList<>();//标准列表
    RecyclerView mRecyclerView;
    /**
     * Full measured height, read once on first layout before any clipping, and restored when the
     * list is expanded.
     */
    int mListHeight;//列表高度
    /**
     * False while the list is expanded; true while it is clipped to 300, either on first layout
     * or after the user has collapsed it with tv_show.
     */
    boolean mShowTag;
    private TextView mShow;
    RelativeLayout mCommentLayout;
    private String commentContent;//评论内容

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("评价");
        View titleView = View.inflate(this, R.layout.titlebar_commit_green,null);
        TextView tv = titleView.findViewById(R.id.tv_des);
        tv.setText("确定");
        getTitleBar().addViewRight(titleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade comes from whichever icon is selected, checked from 3 downward; if
                // none is selected a toast is shown and nothing is published.
                AbilityMessage m = new AbilityMessage();
                if (ivExcellent.isSelected()) {
                    m.setResult(3);
                } else if (ivQualified.isSelected()) {
                    m.setResult(2);
                } else if (ivNotQualified.isSelected()) {
                    m.setResult(1);
                } else if (ivNotOneself.isSelected()) {
                    m.setResult(0);
                } else {
                    showToast("请选择校本应用考核成绩");
                    return;
                }
                // The suggestion must be non-blank after trimming: "   " is rejected, while " ok "
                // is sent as "ok".
                if (TextUtils.isEmpty(suggestWrite.getText().toString().trim())) {
                    showToast("请填写您的建议");
                    return;
                } else {
                    m.setSuggest(suggestWrite.getText().toString().trim());
                }
                // Reached only when both checks pass; the message goes to evaluation_criterion
                // subscribers before the screen closes.
                m.setPosition(position);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.evaluation_criterion, m);
                finish();
            }
        });
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Parses any response text as evaluation criteria, whatever the requestCode.
        return JsonParser.parseEvaluationCriterion(response.getText());
    }

    @Override
    public void initData() {
        super.initData();
        position = getIntent().getIntExtra("position", 0);
        mId=getIntent().getIntExtra("id",0);
        result = getIntent().getIntExtra("result", -1);
        commentContent = getIntent().getStringExtra("comment_content");
        // Replaces the default empty list with the extra; getStringArrayListExtra returns null
        // when standardList is absent.
        lists=getIntent().getStringArrayListExtra("standardList");
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        super.onNetworkSuccess(requestCode, data);

    }

    @Override
    public void findViews() {
        ivExcellent = (ImageView) findViewById(R.id.iv_excellent);
        ivQualified = (ImageView) findViewById(R.id.iv_qualified);
        ivNotQualified = (ImageView) findViewById(R.id.iv_not_qualified);
        ivNotOneself = (ImageView) findViewById(R.id.iv_not_oneself);
        suggestWrite = (EditText) findViewById(R.id.suggest_write);
        mShow= (TextView) findViewById(R.id.tv_show);
        tvLength= (TextView) findViewById(R.id.tv_length);
        mRecyclerView= (RecyclerView) findViewById(R.id.standard_list);
        mShow= (TextView) findViewById(R.id.tv_show);
        mCommentLayout= (RelativeLayout) findViewById(R.id.comment_layout);
    }

    @Override
    public void setViewsValue() {
        mRecyclerView.setNestedScrollingEnabled(false);
        if (!Utils.isEmpty(lists)){
            showView(mCommentLayout);
            StandardListAdapter adapter=new StandardListAdapter(this,lists);
            mRecyclerView.setAdapter(adapter);
        }else{
            goneView(mCommentLayout);
        }

        // The list's height is known only after layout, so it is read in a global layout listener.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layouts, such as the one caused by setLayoutParams
                // below or by tv_show toggles, do not clip the list again.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mListHeight=mRecyclerView.getHeight();
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                // Example: a list measuring 520 px is clipped to 300 with tv_show shown and
                // mShowTag true; one measuring 240 keeps its height and tv_show is gone.
                if(mListHeight>300){
                    showView(mShow);
                    layoutParams.height=300;
                    mShowTag=true;
                }else{
                    goneView(mShow);
                }
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });


        setOnClickListener(R.id.excellent_layout);
        setOnClickListener(R.id.qualified_layout);
        setOnClickListener(R.id.not_qualified_layout);
        setOnClickListener(R.id.not_oneself_layout);
        setOnClickListener(R.id.tv_show);
        // Preselects the icon for the earlier grade, using the same 0 to 3 scale the confirm
        // handler publishes.
        if (result == 0) {
            ivNotOneself.setSelected(true);
        } else if (result == 1) {
            ivNotQualified.setSelected(true);
        } else if (result == 2) {
            ivQualified.setSelected(true);
        } else if (result == 3) {
            ivExcellent.setSelected(true);
        }

        // Shows the current length against 100, so 37 characters read "37/100". The watcher is
        // added before the setText below so the prefilled comment also updates the count. A null
        // comment leaves the field empty.
        suggestWrite.addTextChangedListener(new TextChangedWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                    tvLength.setText(s.toString().length() + "/100");
            }
        });

        suggestWrite.setText(commentContent);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each grade row selects its own icon and clears the other three, so the confirm handler's
        // top-down check finds exactly the one just chosen.
        switch (v.getId()) {
            case R.id.excellent_layout:
                ivExcellent.setSelected(true);
                ivQualified.setSelected(false);
                ivNotQualified.setSelected(false);
                ivNotOneself.setSelected(false);
                break;
            case R.id.qualified_layout:
                ivExcellent.setSelected(false);
                ivQualified.setSelected(true);
                ivNotQualified.setSelected(false);
                ivNotOneself.setSelected(false);
                break;
            case R.id.not_qualified_layout:
                ivExcellent.setSelected(false);
                ivQualified.setSelected(false);
                ivNotQualified.setSelected(true);
                ivNotOneself.setSelected(false);
                break;
            case R.id.not_oneself_layout:
                ivExcellent.setSelected(false);
                ivQualified.setSelected(false);
                ivNotQualified.setSelected(false);
                ivNotOneself.setSelected(true);
                break;
            // Toggles between two states: clipped (mShowTag true) becomes full mListHeight with
            // the up arrow, and expanded goes back to 300 with the down arrow.
            case R.id.tv_show:
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                Drawable drawable1=getResources().getDrawable(R.mipmap.ic_arrow_down);
                Drawable drawable2=getResources().getDrawable(R.mipmap.ic_arrow_green_up);
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // the minimum size first; without them the arrow would not appear.
                drawable1.setBounds( 0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                if(mShowTag){
                    mShowTag=false;
                    layoutParams.height=mListHeight;
                    mShow.setText("收起");
                    mShow.setCompoundDrawables(null,null,drawable2, null);
                }else{
                    mShowTag=true;
                    mShow.setText("展开全部");
                    layoutParams.height=300;
                    mShow.setCompoundDrawables(null,null,drawable1, null);
                }

                mRecyclerView.setLayoutParams(layoutParams);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ability_screen;
    }
}
