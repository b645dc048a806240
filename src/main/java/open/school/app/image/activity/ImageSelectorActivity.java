/*
 * Lets the user pick local images, or videos when the choose_video extra is set, from a
 * three-column grid grouped by folder. A chosen path goes back to the caller directly in
 * single-choose mode, or through ChooseFileUtil in multi-choose mode. The launching Intent's
 * extras set the mode, the selection cap and whether preview is enabled. Media load only after
 * READ_EXTERNAL_STORAGE is granted; a refusal closes the screen. mChooseList holds the current
 * selection and is shared through ChooseFileUtil static setters with the preview screens. finish()
 * clears those statics.
 */
package open.school.app.image.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.interfaces.IPermissionListener;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.image.adapter.ImageListAdapter;
import open.school.app.image.bean.LocalMedia;
import open.school.app.image.bean.LocalMediaFolder;
import open.school.app.image.popup.FolderPopup;
import open.school.app.image.utils.LocalMediaLoader;
import open.school.app.image.utils.PictureMimeType;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class ImageSelectorActivity extends BaseRecyclerActivity<LocalMedia> implements FolderPopup.OnFolderChanger {
    /**
     * Base labels; setDoneText appends the selection count to them.
     */
    private final String KDone = "完成";
    private final String KPreview = "预览";

    private FolderPopup mPopup;
    private TextView mTvFolderName;
    private RoundTextView mTvDone;
    private TextView mTvPreview;
    private boolean mSingleChoose;
    private boolean mChooseVideo;
    /**
     * Upper bound on mChooseList size in multi-choose mode; defaults to 1 when the extra is
     * absent.
     */
    private int mMaxChoose;
    private boolean mEnablePreview;

    private LocalMediaLoader mLoader;
    private List<LocalMediaFolder> mMediaFolders;
    /**
     * Items in the order the user checked them; their paths become the result in that order.
     */
    private List<LocalMedia> mChooseList;

    @Override
    public void initData() {
        // All four flags come from the launching Intent; initTitleBar and findViews read
        // mSingleChoose and mChooseVideo afterwards.
        mSingleChoose = getIntent().getBooleanExtra("single_choose", false);
        mChooseVideo = getIntent().getBooleanExtra("choose_video", false);
        mMaxChoose = getIntent().getIntExtra("max_choose", 1);
        mEnablePreview = getIntent().getBooleanExtra("enable_preview", true);
        mPopup = new FolderPopup(this);
        mChooseList = new ArrayList<>();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_selector;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        String title = "选择图片";
        if(mChooseVideo){
            title = "选择视频";
        }
        getTitleBar().addTextViewMid(title);
        View rightView = getLayoutInflater().inflate(R.layout.titlebar_image_selector_right,null);
        mTvDone = rightView.findViewById(R.id.image_tv_done);
        // The Done tap refuses an empty selection; otherwise it returns the chosen paths.
        getTitleBar().addViewRight(rightView, v -> {
            if(mChooseList.size() == 0){
                showToast("您还没有选择图片");
                return;
            }
            setResultAndFinish();
        });
        // Single-choose returns on an item tap, so the Done button has no use there.
        if(mSingleChoose) goneView(rightView);
        else showView(rightView);
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvFolderName = findViewById(R.id.image_tv_folder_name);
        mTvPreview = findViewById(R.id.image_tv_preview);
        if(mSingleChoose) goneView(mTvPreview);
        else showView(mTvPreview);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The grid loads right away only if read permission is already held; otherwise the user
        // first sees an explanation dialog.
        if(PermissionUtil.isHavePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            renderFileList();
        }else{
            reminderTipsForWriteFile(this);
        }
    }

    private void reminderTipsForWriteFile(Context context){
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(
                context, getString(R.string.reminder),
                "接下来的操作将会获取您照片或文件的读写权限，以便您使用该功能，您可以点击“取消”按钮来取消此操作",
                getString(R.string.cancel), getString(R.string.sure));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int id) {
                // Button id 1 closes the activity; any other id goes on to the system permission
                // request.
                if(id == 1){
                    finish();
                }else{
                    requestWriteFilePermission(context);
                }
            }
        });
        dialog.show();
    }

    private void requestWriteFilePermission(Context context){
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                renderFileList();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // When the permission is permanently denied, a settings hint is shown and the
                // activity closes once it is dismissed; a plain denial shows a toast and closes at
                // once.
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.permissionSettingDialog(
                            context, "存储权限未开启",
                            "为了您能正常使用相册或文件存储功能，您可以在“设置”-“权限”中手动打开读写手机存储权限")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                } else {
                    ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能");
                    finish();
                }
            }
        }, new RuntimeRationale(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void renderFileList(){
        // Hiding the check boxes must happen before getAllFiles binds the rows, because
        // setHideCheck does not redraw rows that are already bound.
        if(mSingleChoose){
            goneView(mTvDone);
            ((ImageListAdapter)getAdapter()).setHideCheck(true);
        }
        getAllFiles();
        // Folder and preview clicks are wired only once permission exists, so no popup opens over
        // an empty list.
        setOnClickListener(R.id.image_layout_folder, R.id.image_tv_preview);
        mPopup.setOnFolderChanger(this);
    }

    @Override
    public void onAdapterClick(int i, View v) {
        if(mSingleChoose){
            return;
        }
        if(v.getId() == R.id.item_image_picture_ck){
            LocalMedia localMedia = getItem(i);
            // The cap blocks only new checks. With mMaxChoose 3 and three items chosen, tapping a
            // fourth shows the toast, but unchecking one of the three still works.
            if(!localMedia.isChecked() && mChooseList.size() == mMaxChoose){
                showToast("最多可以选择"+mMaxChoose+"张");
                return;
            }
            // The flag is flipped first, and its new value then decides whether the item is added
            // to or removed from mChooseList.
            localMedia.setChecked(!localMedia.isChecked());
            invalidate();
            if(localMedia.isChecked()){
                mChooseList.add(localMedia);
            }else{
                mChooseList.remove(localMedia);
            }
            setDoneText();
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        // Single-choose returns a one-element path list under choose_result with RESULT_OK.
        if(mSingleChoose){
            ArrayList<String> result = new ArrayList<>();
            result.add(getItem(i).getPath());
            Intent data = new Intent();
            data.putExtra("choose_result", result);
            setResult(Activity.RESULT_OK, data);
            finish();
        }else{
            // Preview hands the whole folder list and the current selection to ChooseFileUtil
            // statics, because these lists are not passed through the Intent.
            if(mEnablePreview){
                ChooseFileUtil.setLocalMediaList(getData());
                ChooseFileUtil.setChooseList(mChooseList);
                ChooseFileUtil.chooseFolderPhoto(this, i, mMaxChoose);
            }
        }
    }

    private void setDoneText(){
        // Example: with two chosen and a cap of 9, the labels read 完成(2/9) and 预览(2), on the green
        // background.
        if(mChooseList.size() > 0){
            mTvDone.getDelegate().setBackgroundColor(Color.parseColor("#00bb72"));
            mTvDone.setText(KDone+"("+ mChooseList.size()+"/"+mMaxChoose+")");
            mTvPreview.setText(KPreview+"("+mChooseList.size()+")");
        }else{
            mTvDone.getDelegate().setBackgroundColor(Color.parseColor("#d6d6d6"));
            mTvDone.setText(KDone);
            mTvPreview.setText(KPreview);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ImageListAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    private void getAllFiles(){
        showLoadingDialog();
        // The loader is asked for images or videos, never both.
        int type = PictureMimeType.ofImage();
        if(mChooseVideo) type = PictureMimeType.ofVideo();
        mLoader = new LocalMediaLoader(this, type, false,
                0, 0);
        mLoader.loadAllMedia(mediaFolders -> {
            dismissLoadingDialog();
            // Only the first load result is applied; a later callback does not replace the folders
            // or reset the grid.
            if(mMediaFolders == null){
                mMediaFolders = mediaFolders;
                mPopup.setData(mediaFolders);
                // The first folder in the list is shown at start; onFolderChange switches to the
                // others.
                setData(mediaFolders.get(0).getImages());
                invalidate();
            }
        });
    }

    private void setResultAndFinish(){
        ArrayList<String> result = new ArrayList<>();
        // Paths are copied in selection order.
        for (int i = 0; i < mChooseList.size(); i++) {
            result.add(mChooseList.get(i).getPath());
        }
        // Delivering the result is left to ChooseFileUtil.setChooseResult.
        ChooseFileUtil.setChooseResult(this, result);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.image_layout_folder){
            if(mPopup.isShowing()){
                mPopup.dismiss();
            }else{
                mPopup.showAsDropDown(getTitleBar());
            }
        }else if(id == R.id.image_tv_preview && !mChooseList.isEmpty()){
            ChooseFileUtil.setChooseList(mChooseList);
            startActivity(ImagePreviewActivity.class);
        }
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        // Back closes an open folder popup first and exits only when no popup is showing.
        if(mPopup.isShowing()){
            mPopup.dismiss();
        }else {
            finish();
        }
    }

    @Override
    public void onFolderChange(int position) {
        // position indexes mMediaFolders, which is set by the first load.
        mTvFolderName.setText(mMediaFolders.get(position).getName());
        setData(mMediaFolders.get(position).getImages());
        invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            // Request code 3 ends the selection with the current list, but only when the returning
            // screen sets choose_done.
            case 3:
                boolean done = data.getBooleanExtra("choose_done", false);
                if(done) setResultAndFinish();
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        // This refreshes the check marks and counters when another screen reports a change to the
        // chosen items.
        if(type == GlobalNotifier.TNotifyType.update_choose_item){
            invalidate();
            setDoneText();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The static lists are cleared so that they do not outlive this screen.
        ChooseFileUtil.setLocalMediaList(null);
        ChooseFileUtil.setChooseList(null);
    }
}
