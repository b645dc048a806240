/*
 * Shows the activity download records stored locally in Realm as a list, and lets the user select
 * records and delete them along with their downloaded attachment files. A title-bar button toggles
 * edit mode. In edit mode, tapping an item flips its choose flag, getChooseState recounts the
 * selection, and setChooseState switches the bottom bar between storage figures and the selection
 * summary. In normal mode, a tap opens the attachment list for that activity. The Realm opened in
 * initData is shared by every query and transaction here and is closed in onDestroy; a
 * refresh_database notification reloads the list and the storage figures.
 */
package open.school.app.activity.mine.download;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;
import lib.self.utils.SDUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.mine.download.HuodongDownloadAdapter;
import open.school.app.bean.mine.database.ActivityInfo;
import open.school.app.bean.mine.database.AttachmentDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 活动下载Activity（研修活动）
 */
public class HuodongDownloadActivity extends BaseRecyclerActivity<ActivityInfo> {

    // 选中文件的个数
    private int mChooseNumber = 0;
    // 选中文件的总大小
    private long mChooseSize = 0;

    /**
     * Edit-mode flag, pushed into the adapter through setShowChoose; the title button reads "编辑"
     * while it is off and "取消" while it is on.
     */
    private boolean mIsEdit;
    /**
     * Opened in initData and closed in onDestroy, so it is usable only between those two calls.
     */
    private Realm mRealm;
    /**
     * Assigned in setViewsValue from getAdapter(); it is null before then, which setData checks
     * for.
     */
    private HuodongDownloadAdapter mAdapter;

    /**
     * Bottom bar with used and available storage; visible when nothing is selected or when edit
     * mode is off.
     */
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;
    private TextView mTvTotal;
    private TextView mTvAvailable;
    /**
     * Bottom bar with the selected count and size plus the choose-none and delete buttons; shown
     * only while at least one item is selected.
     */
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;
    private TextView mTvChooseSize;
    private TextView mTvTitleRight;


    @Override
    public void initData() {
        // The Realm has to exist here because the list is filled from it at once, and every later
        // reload and delete reuses this instance.
        mRealm = Realm.getDefaultInstance();
        addAll(RealmUtil.getActivityInfoList(mRealm));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("研修活动");
        // The lambda flips edit mode, then redraws so the adapter shows or hides its selection
        // controls.
        mTvTitleRight = getTitleBar().addTextViewRight("编辑", ResLoader.getColor(R.color.c_00bb72), clickedView -> {

            if (mIsEdit) {
                mTvTitleRight.setText("编辑");
            } else {
                mTvTitleRight.setText("取消");
            }
            mIsEdit = !mIsEdit;
            mAdapter.setShowChoose(mIsEdit);

            invalidate();

            // Entering edit mode recounts from the items' existing choose flags, so a selection
            // left from an earlier edit session comes back with its totals; leaving edit mode
            // restores the storage bar.
            if (mAdapter.isShowChoose()) {
                showView(mTvChooseAll);
                getChooseState();
                setChooseState();
            } else {
                goneView(mTvChooseAll);
                goneView(mLayoutChooseNone);
                showView(mLayoutSD);
            }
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
        // Runs before mAdapter is assigned on the next line, so the override skips its adapter
        // branches and only toggles the empty view.
        setData(getData());
        mAdapter = (HuodongDownloadAdapter) getAdapter();
        updateSdInfo();
        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none,
                R.id.download_tv_del);
    }

    /**
     * 选中文件和大小
     */
    private void getChooseState() {
        // The counters restart at zero on each call so repeated recounts do not pile up; for
        // example, two chosen items of 1024 and 2048 bytes give a count of 2 and a size of 3072.
        mChooseNumber = 0;
        mChooseSize = 0;
        for (int i = 0; i < getData().size(); i++) {
            ActivityInfo info = getItem(i);
            if (info.isChoose()) {
                mChooseNumber++;
                mChooseSize += info.getFileSize();
            }
        }
    }

    /**
     * 根据选中文件和大小更新UI
     */
    private void setChooseState() {
        // With a count of zero the summary bar is hidden, but its texts are still set below so
        // they read 0 when it is next shown.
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

    private void updateSdInfo() {
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));
    }

    /**
     * 删除
     */
    private void delete() {
        // 删除集合文件
        RealmResults<ActivityInfo> infoObjects =
                RealmUtil.getActivityInfoObjects(mRealm);
        // Walks the on-screen list and uses each chosen entry's index to address the stored record
        // in infoObjects, so both lists are expected to share one order.
        for (int i = 0; i < getData().size(); i++) {

            if (getData().get(i).isChoose()) {
                final int position = i;
                mRealm.executeTransaction(t -> {
                    // Writes the selection into the stored record, so the later
                    // delChooseActivityInfos call, which receives only the Realm, has the flag to
                    // go on.
                    infoObjects.get(position).setChoose(true);
                    // 删除子集合文件
                    RealmResults<AttachmentDownload> downloadObjects =
                            RealmUtil.getAttachmentDownloadObjects(mRealm, getData().get(position).getActivityId());
                    for (int k = 0; k < downloadObjects.size(); k++) {
                        AttachmentDownload object = downloadObjects.get(k);
                        String path = CacheUtil.getAnnouncementPath(getBaseContext(),
                                object.getId()) + object.getName();

                        // The attachment's cache folder, keyed by its id, is removed only when the
                        // named file is present; the attachment record itself is deleted below
                        // either way.
                        if (new File(path).exists()) {
                            FileUtil.delFolder(CacheUtil.getAnnouncementPath(getBaseContext(),
                                    object.getId()));
                        }
                    }
                    // Removes every attachment record of this activity inside the same transaction
                    // as the flag write.
                    downloadObjects.deleteAllFromRealm();
                });

            }
        }
        // Chosen activity records are removed only after all their attachments are gone. The list
        // is then reloaded from Realm, and the bottom bar goes back to storage figures because
        // nothing is selected any more.
        RealmUtil.delChooseActivityInfos(mRealm);
        setData(RealmUtil.getActivityInfoList(mRealm));
        invalidate();
        goneView(mLayoutChooseNone);
        showView(mLayoutSD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 全选
            case R.id.download_tv_choose_all:

                if (getData().isEmpty()) {
                    return;
                }
                // Choose-all rebuilds the totals from scratch while flagging each item, and does
                // nothing at all on an empty list.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(true);
                    mChooseNumber++;
                    mChooseSize += getData().get(i).getFileSize();
                }
                invalidate();
                setChooseState();
                break;

            // 全不选
            case R.id.download_tv_choose_none:

                // Choose-none zeroes the totals directly, so setChooseState hides the summary bar
                // and brings back the storage figures.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(false);
                }
                invalidate();
                setChooseState();
                break;

            // 删除
            case R.id.download_tv_del:

                GlobalDialog delDialog = DialogUtil.getDoubleButtonDialog(this,
                        "提示", "确定删除吗？", "取消", "删除");
                // Deletion runs only from the dialog callback, after the user confirms.
                delDialog.setOnDialogClickListener(result -> {
                    // 2: 右侧"删除"按钮
                    if (result == 2) {
                        delete();
                    }
                });
                delDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Besides toggling the empty view, this hides the choose-all button in edit mode when no
        // items remain and shows it again once items return.
        if (data.isEmpty()) {
            getWidget().showEmptyView();
            if (mAdapter != null) {
                if (mAdapter.isShowChoose()) {
                    goneView(mTvChooseAll);
                }
            }
        } else {
            getWidget().hideEmptyView();
            if (mAdapter != null) {
                if (mAdapter.isShowChoose()) {
                    showView(mTvChooseAll);
                }
            }
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new HuodongDownloadAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // In edit mode a tap only toggles the flag and recounts the whole list; no navigation
        // happens.
        if (mAdapter.isShowChoose()) {
            ActivityInfo info = getItem(position);
            info.setChoose(!info.isChoose());
            invalidate();
            getChooseState();
            setChooseState();
        } else {
            ActivityInfo info = getItem(position);
            Intent intent = new Intent(this, AttachmentDownloadListActivity.class);
            // The receiving screen gets the activity id under the "activity_id" key.
            intent.putExtra("activity_id", info.getActivityId());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object param) {

        // Only refresh_database is handled; it reloads the list from the shared Realm and
        // refreshes the storage figures, and other notification types are ignored.
        switch (type) {

            case refresh_database:
                setData(RealmUtil.getActivityInfoList(mRealm));
                invalidate();
                updateSdInfo();
                break;
        }
    }
}
