/*
 * Lists downloaded announcement files stored in Realm, lets the user open one with an external
 * app, and, in edit mode, lets them select several and delete them from both disk and the
 * database. initData loads the records through a Realm instance that stays open until onDestroy.
 * setViewsValue then binds that list and caches the adapter, which the title-bar toggle and item
 * clicks use to switch selection mode. Selection lives in each item's choose flag: getChooseState
 * recounts it, and setChooseState swaps the storage panel for the selection panel whenever the
 * count is nonzero.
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

import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.mine.download.AnnouncementDownloadAdapter;
import open.school.app.bean.mine.database.AnnouncementDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 下载管理 - 通知公告 - 已下载文件列表
 */

public class AnnouncementDownloadActivity extends BaseRecyclerActivity<AnnouncementDownload> {

    /**
     * Cached in setViewsValue; the title-bar and item click handlers read it, so they assume
     * setViewsValue has already run.
     */
    private AnnouncementDownloadAdapter mAdapter;
    /**
     * Edit-mode flag flipped by the title-bar button; the adapter's showChoose state is copied
     * from it on each toggle.
     */
    private boolean mIsEdit;
    private TextView mTvTitleRight;

    /**
     * Opened in initData and closed in onDestroy; every query and transaction on this screen goes
     * through it.
     */
    private Realm mRealm;

    //内存信息
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;

    private TextView mTvTotal;
    private TextView mTvAvailable;

    //选择信息
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;   //已选择文件个数
    /**
     * Count and total byte size of chosen items, rebuilt by getChooseState or the select-all
     * branch and displayed by setChooseState.
     */
    private int mChooseNumber = 0;
    private TextView mTvChooseSize;     //已选择的文件大小
    private long mChooseSize = 0;

    @Override
    public void initData() {
        mRealm = Realm.getDefaultInstance();
        // addAll fills the base class list before views exist; setViewsValue later passes the same
        // list through setData so the empty view is set correctly.
        List<AnnouncementDownload> entityList = RealmUtil.getAnnouncementDownloadList(mRealm);
        addAll(entityList);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("通知公告");

        // The right button swaps its label between edit and cancel, tells the adapter to show or
        // hide choice marks, and refreshes the bottom panels.
        mTvTitleRight = getTitleBar().addTextViewRight("编辑", ResLoader.getColor(R.color.c_00bb72), v -> {
            if (mIsEdit) {
                mTvTitleRight.setText("编辑");
            } else {
                mTvTitleRight.setText("取消");
            }
            mIsEdit = !mIsEdit;

            mAdapter.setShowChoose(mIsEdit);
            invalidate();

            if (mAdapter.isShowChoose()) {
                showView(mTvChooseAll);

                // Recounts from the items' flags instead of resetting them, because leaving edit
                // mode keeps each flag, so earlier choices reappear in the counts.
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
        // mAdapter is still null during this call, so the overridden setData only toggles the
        // empty view and leaves select-all visibility alone.
        setData(getData());

        mAdapter = (AnnouncementDownloadAdapter) getAdapter();
        updateSdInfo();

        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }

    /** 获取选中状态 */
    private void getChooseState() {
        mChooseNumber = 0;
        mChooseSize = 0;

        // Example: three items with only the first and third chosen, sized 1024 and 2048 bytes,
        // give a count of 2 and a size of 3072.
        for (int i = 0; i < getData().size(); i++) {
            AnnouncementDownload entity = getItem(i);
            if (entity.isChoose()) {
                mChooseNumber++;
                mChooseSize += entity.getSize();
            }
        }
    }

    /** 设置选中状态 */
    private void setChooseState() {

        // The bottom area shows either the free-space panel or the selection summary, never both;
        // a zero count brings storage info back.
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



    private void delete() {

        // Managed query results for the same records, addressed by the in-memory list's index, so
        // this relies on both lists being in the same order.
        RealmResults<AnnouncementDownload> objects = RealmUtil.getAnnouncementDownloadObjects(mRealm);

        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {

                final int index = i;
                // Each chosen item gets its own transaction that sets the choose flag on the
                // stored record, marking it for the bulk removal after the loop.
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        AnnouncementDownload entity = objects.get(index);
                        entity.setChoose(true);

                    }
                });

                //删除
                String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId())  + getData().get(i).getName();
                // The path is the item's per-id cache folder plus its file name; the whole folder
                // is deleted only when that file exists.
                File file = new File(filePath);

                //文件是否存在
                if (file.exists()) {
                    String fileFolderPath = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId());
                    FileUtil.delFolder(fileFolderPath);
                }
            }
        }
        // Removes every stored record flagged as chosen, then reloads from Realm so the list
        // matches the database.
        RealmUtil.delChooseAnnouncements(mRealm);
        setData(RealmUtil.getAnnouncementDownloadList(mRealm));
        invalidate();
        // After a delete the selection panel is hidden and storage info shown; the count fields
        // keep their old values until the next recount.
        goneView(mLayoutChooseNone);
        showView(mLayoutSD);

    }

    private void updateSdInfo() {
        // Adds a trailing separator so the used-space text reads as one line with the
        // available-space text.
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选
            case R.id.download_tv_choose_all:
                // Select-all on an empty list leaves the flags, counts and panels unchanged.
                if (getData().isEmpty())
                    break;
                // The counts are rebuilt inline while every flag is set; for example, two items of
                // 500 and 700 bytes give 2 and 1200.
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
                // Zero counts make setChooseState hide the selection summary and show storage
                // info.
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
                        AnnouncementDownloadActivity.this,
                        "提示",
                        "确定删除吗？",
                        "取消",
                        "删除");

                // 2 为右侧“删除”按钮
                dialog.setOnDialogClickListener(resId -> {
                    // Only the right-hand button runs delete; any other id does nothing here.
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in initData.
        mRealm.close();
    }

    @Override
    public void onItemClick(View v, int position) {
        // In edit mode a tap toggles that item's flag and recounts; otherwise the tap opens the
        // file.
        if (mAdapter.isShowChoose()) {
            AnnouncementDownload entity = getItem(position);
            entity.setChoose(!entity.isChoose());
            invalidate();

            getChooseState();
            setChooseState();
        } else {
            AnnouncementDownload entity = getItem(position);
            String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), entity.getId())  + entity.getName();

            File file = new File(filePath);
            if (file.exists()) {
                // Hands the file to another app through IntentUtil.
                IntentUtil.openFileByThird(AnnouncementDownloadActivity.this, filePath);
            } else {
                showToast("文件已被删除");

                // If the file is gone from disk, one transaction deletes the stored record at the
                // tapped position and removes the same position from the in-memory list, keeping
                // the two aligned.
                RealmResults<AnnouncementDownload> objects = RealmUtil.getAnnouncementDownloadObjects(mRealm);
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        objects.deleteFromRealm(position);
                        getData().remove(position);
                        invalidate();
                    }
                });

            }
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void setData(List list) {
        super.setData(list);
        // With no items there is nothing to select, so in edit mode the select-all control is
        // hidden along with showing the empty view.
        if (list.isEmpty()) {
            getWidget().showEmptyView();
            // The null check covers the first call from setViewsValue, made before the adapter is
            // cached.
            if (mAdapter != null && mAdapter.isShowChoose())
                goneView(mTvChooseAll);
        } else {
            getWidget().hideEmptyView();
            if (mAdapter != null && mAdapter.isShowChoose())
                showView(mTvChooseAll);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AnnouncementDownloadAdapter();
    }

}
