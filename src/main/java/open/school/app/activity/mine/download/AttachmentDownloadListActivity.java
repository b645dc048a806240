/*
 * Lists the downloaded attachment files of one activity and lets the user open a file or select
 * several and delete them. The activity is chosen by the "activity_id" intent extra. Records come
 * from Realm through an instance held from initData until onDestroy. Selection is kept in each
 * item's choose flag and summarized by getChooseState and setChooseState. Batch deletion subtracts
 * each removed file from the stored ActivityInfo totals. When no attachments remain, either
 * deletion path removes that ActivityInfo and closes the screen, and both paths publish a
 * refresh_database notice through GlobalNotifier so listeners can reload.
 */
package open.school.app.activity.mine.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.SDUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.mine.download.AttachmentDownloadAdapter;
import open.school.app.bean.mine.database.ActivityInfo;
import open.school.app.bean.mine.database.AttachmentDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;

/**
 * 下载管理 - 已下载文件列表
 */

public class AttachmentDownloadListActivity extends BaseRecyclerActivity<AttachmentDownload> {

    /**
     * Edit mode is read from this label's text together with the adapter's showChoose flag; this
     * class keeps no separate boolean.
     */
    private TextView mTvTitleRight;
    private AttachmentDownloadAdapter mAdapter;

    private Realm mRealm;

    //内存信息
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;

    private TextView mTvTotal;
    private TextView mTvAvailable;

    //选择信息
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;   //已选择文件个数
    private int mChooseNumber = 0;
    private TextView mTvChooseSize;     //已选择的文件大小
    /**
     * Count and byte total of chosen attachments, rebuilt by getChooseState or select-all and
     * shown by setChooseState.
     */
    private long mChooseSize = 0;

    /**
     * Read from the intent with a default of 0 when the extra is missing; it scopes every
     * attachment query and the ActivityInfo lookup.
     */
    private int mActivityId;

    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mRealm = Realm.getDefaultInstance();
        // Fills the base list before views are bound; setViewsValue passes it through setData to
        // toggle the empty view.
        List<AttachmentDownload> entityList = RealmUtil.getAttachmentDownloadList(mRealm, mActivityId);
        addAll(entityList);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("下载管理");
        mTvTitleRight = getTitleBar().addTextViewRight("编辑",
                ResLoader.getColor(R.color.c_00bb72),
                v -> {
                    // The label and the adapter flag are flipped together on each tap, so they
                    // stay in step as long as nothing else changes either one.
                    if (mTvTitleRight.getText().equals("编辑")) {
                        mTvTitleRight.setText("取消");
                    } else {
                        mTvTitleRight.setText("编辑");
                    }

                    mAdapter.setShowChoose(!mAdapter.isShowChoose());
                    invalidate();

                    // Entering edit mode recounts existing flags, because leaving it never clears
                    // them.
                    if (mAdapter.isShowChoose()) {
                        showView(mTvChooseAll);

                        getChooseState();
                        setChooseState();
                    } else {
                        goneView(mTvChooseAll);
                        goneView(mLayoutChooseNone);
                        showView(mLayoutSD);
                    }
                    // Reports the click to the Sensors Data analytics SDK.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutSD = findViewById(R.id.download_layout_sd);

        mTvChooseAll = findViewById(R.id.download_tv_choose_all);

        mTvTotal = findViewById(R.id.download_tv_total);
        mTvAvailable = findViewById(R.id.download_tv_available);

        mLayoutChooseNone = findViewById(R.id.download_layout_choose);

        mTvChooseNumber = findViewById(R.id.download_tv_choose_number);
        mTvChooseSize = findViewById(R.id.download_tv_choose_size);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setData(getData());

        // Cached here; the click handlers depend on it, so they assume this method has run.
        mAdapter = (AttachmentDownloadAdapter) getAdapter();

        // Used-space text gets a trailing separator so it reads together with the available-space
        // text.
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));

        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }


    /** 获取选中状态 */
    private void getChooseState() {
        mChooseNumber = 0;
        mChooseSize = 0;

        // Example: chosen items of 300 and 900 bytes among four give a count of 2 and a size of
        // 1200.
        for (int i = 0; i < getData().size(); i++) {
            AttachmentDownload entity = getItem(i);
            if (entity.isChoose()) {
                mChooseNumber++;
                mChooseSize += entity.getSize();
            }
        }
    }

    /**
     * 设置选中状态
     */
    private void setChooseState() {

        // A nonzero count replaces the storage panel with the selection summary; zero restores it.
        if (mChooseNumber != 0) {
            showView(mLayoutChooseNone);
            goneView(mLayoutSD);
        } else {
            goneView(mLayoutChooseNone);
            showView(mLayoutSD);
        }

        mTvChooseNumber.setText(mChooseNumber + "");
        mTvChooseSize.setText(FileUtil.formatFileSize(mChooseSize));
    }


    /**
     * 删除
     */
    private void delete () {
        // The ActivityInfo and the query results are fetched once before the loop and captured by
        // every transaction inside it.
        ActivityInfo activityInfo = RealmUtil.getActivityInfo(mRealm, mActivityId);
        final RealmResults<AttachmentDownload> objects = RealmUtil.getAttachmentDownloadObjects(mRealm, mActivityId);

        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {

                final int index= i;
                // For each chosen item this flags the stored record at the same index and lowers
                // the ActivityInfo totals; for example, 5000 bytes and 3 files minus a 1200-byte
                // file leave 3800 and 2.
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        AttachmentDownload entity = objects.get(index);
                        entity.setChoose(true);
                        activityInfo.setFileSize(activityInfo.getFileSize() - entity.getSize());
                        activityInfo.setFileNumber(activityInfo.getFileNumber() - 1);
                    }
                });

                //删除
                String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId())  + getData().get(i).getName();
                // The path is the per-id cache folder plus the name, and the folder is deleted
                // only if that file exists.
                File file = new File(filePath);

                //文件是否存在
                if (file.exists()) {
                    String fileFolderPath = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId());
                    FileUtil.delFolder(fileFolderPath);
                }
            }
        }
        // Removes all flagged attachment records, then checks what remains for this activity.
        RealmUtil.delChooseAttachments(mRealm);
        // With nothing left, the ActivityInfo record is deleted and the screen finishes instead of
        // showing an empty list.
        if (RealmUtil.getAttachmentDownloadList(mRealm, mActivityId).isEmpty()) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    activityInfo.deleteFromRealm();
                }
            });
            finish();
        } else {
            setData(RealmUtil.getAttachmentDownloadList(mRealm, mActivityId));
            invalidate();
            goneView(mLayoutChooseNone);
            showView(mLayoutSD);
        }

        // Published on both branches, including after finish, so other screens refresh from the
        // database.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_database);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选
            case R.id.download_tv_choose_all:
                // Select-all on an empty list changes nothing.
                if (getData().isEmpty())
                    break;
                // Counts are rebuilt while every flag is set, so no separate recount is needed.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(true);

                    mChooseNumber++;
                    mChooseSize += getData().get(i).getSize();
                }
                invalidate();
                setChooseState();
                break;
            //全不选
            case R.id.download_tv_choose_none:
                // Zero counts make setChooseState show storage info again.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(false);
                }
                invalidate();
                setChooseState();
                break;
            //删除
            case R.id.download_tv_del:

                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(
                        AttachmentDownloadListActivity.this,
                        "提示",
                        "确定删除吗？",
                        "取消",
                        "删除");

                // 2 为右侧“删除”按钮
                dialog.setOnDialogClickListener(resId -> {
                    // Only the right-hand delete button triggers delete.
                    if (resId == 2) {
                        delete();
                    }
                });

                dialog.show();

                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View v, int position) {
        // In edit mode a tap toggles the item and recounts; otherwise it opens the file or cleans
        // up its record.
        if (mAdapter.isShowChoose()) {
            AttachmentDownload entity = getItem(position);
            entity.setChoose(!entity.isChoose());
            invalidate();

            getChooseState();
            setChooseState();
        } else {
            AttachmentDownload entity = getItem(position);
            String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), entity.getId())  + entity.getName();

            File file = new File(filePath);
            if (file.exists()) {
                // Hands the existing file to another app through IntentUtil.
                IntentUtil.openFileByThird(AttachmentDownloadListActivity.this, filePath);
            } else {
                showToast("文件已被删除");

                // For a file missing from disk, the stored record at the tapped position is
                // deleted; this path leaves the ActivityInfo size and count fields as they were.
                final RealmResults<AttachmentDownload> objects = RealmUtil.getAttachmentDownloadObjects(mRealm, mActivityId);
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        objects.get(position).deleteFromRealm();
                    }
                });

                // Fetched before the emptiness check so the transaction below can delete it when
                // the last attachment is gone.
                final ActivityInfo info = RealmUtil.getActivityInfo(mRealm, mActivityId);

                List<AttachmentDownload> results = RealmUtil.getAttachmentDownloadList(mRealm, mActivityId);

                if (results.isEmpty()) {
                    //附件已全部删除，同时删除ActivityInfo
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            info.deleteFromRealm();
                        }
                    });
                    finish();
                } else {
                    // copyFromRealm yields unmanaged copies, so later flag changes on these items
                    // need no transaction.
                    setData(mRealm.copyFromRealm(results));
                    invalidate();
                    goneView(mLayoutChooseNone);
                    showView(mLayoutSD);
                }
                // Notifies listeners on both outcomes, as batch delete does.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_database);
            }
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AttachmentDownloadAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in initData.
        mRealm.close();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }
}
