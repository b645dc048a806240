/*
 * Lists the training-resource downloads kept in a Realm database, opens a file on tap, and offers
 * an edit mode for selecting and deleting entries. A Realm instance opened in initData serves
 * every later query and transaction and is closed in onDestroy. Selection changes update each
 * item's choose flag. Then getChooseState totals the chosen count and size, and setChooseState
 * toggles between the storage-info bar and the selection bar. delete marks the chosen records in
 * Realm, removes their cache folders, deletes the marked records and reloads the list from the
 * database.
 */
package open.school.app.activity.mine.download;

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
import lib.self.utils.IntentUtil;
import lib.self.utils.SDUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.mine.download.ResourceDownloadAdapter;
import open.school.app.bean.mine.database.ResourceDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 下载列表
 */
public class ResourceDownloadActivity extends BaseRecyclerActivity<ResourceDownload> {

    private LinearLayout mLayoutSD;
    private TextView mTvTitleRight, mTvChooseAll;
    private TextView mTvTotal, mTvAvailable;
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber, mTvChooseSize;
    private ResourceDownloadAdapter mAdapter;
    /**
     * Edit-mode flag that the title-bar button flips and pushes into the adapter, whose
     * isShowChoose() the click handlers consult.
     */
    private boolean mIsEdit;
    /**
     * Lives from initData to onDestroy; delete and onItemClick both query and write through it.
     */
    private Realm mRealm;
    private int mChooseNumber = 0;//选中的个数
    private long mChooseSize = 0L;//选中文件的大小

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Stored here as well as returned, so mAdapter is set before setViewsValue reads it
        // through setData.
        mAdapter = new ResourceDownloadAdapter();
        return mAdapter;
    }

    @Override
    public void initData() {
        mRealm = Realm.getDefaultInstance();
        addAll(RealmUtil.getResourceDownloadList(mRealm));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("研修资源");

        // Toggles edit mode and the 编辑/取消 label. On entry it shows choose-all and rebuilds the
        // counters from the items' current flags. On exit it restores the storage bar and hides
        // the selection controls.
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

        // Routes the loaded list through the overridden setData so the empty view and choose-all
        // button match it.
        setData(getData());
        updateSdInfo();

        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }

    /**
     * Totals only chosen items; with items of sizes 500 and 700 chosen and one unchosen, the
     * result is 2 and 1200.
     */
    private void getChooseState() {
        mChooseNumber = 0;
        mChooseSize = 0;
        for (int i = 0; i < getData().size(); i++) {
            ResourceDownload resourceDownload = getItem(i);
            if (resourceDownload.isChoose()) {
                mChooseNumber++;
                mChooseSize += resourceDownload.getSize();
            }
        }
    }

    /**
     * A count of zero shows the storage bar; any other count shows the selection bar with the
     * count and the FileUtil-formatted size.
     */
    private void setChooseState() {
        if (mChooseNumber == 0) {
            goneView(mLayoutChooseNone);
            showView(mLayoutSD);
        } else {
            showView(mLayoutChooseNone);
            goneView(mLayoutSD);
        }
        mTvChooseNumber.setText(mChooseNumber + "");
        mTvChooseSize.setText(FileUtil.formatFileSize(mChooseSize));
    }

    /**
     * The index into the in-memory list is reused for the Realm query results, so both sequences
     * must be in the same order.
     */
    private void delete() {
        RealmResults<ResourceDownload> realmResults = RealmUtil.getResourceDownloadObjects(mRealm);
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {
                int index = i;
                //在数据库中标记为选中，并删除本地文件
                mRealm.executeTransaction(realm -> realmResults.get(index).setChoose(true));
                String path = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()) + getData().get(i).getName();
                File file = new File(path);
                if (file.exists()) {
                    // Deletes the item's whole cache folder, and only if the named file is found
                    // in it.
                    FileUtil.delFolder(CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()));
                }
            }
        }
        RealmUtil.delChooseResourceDownloads(mRealm);
        // Reloading after the marked records are removed makes the list match the database, and
        // setData switches to the empty view when nothing remains.
        setData(RealmUtil.getResourceDownloadList(mRealm));
        invalidate();
        goneView(mLayoutChooseNone);
        showView(mLayoutSD);
    }

    private void updateSdInfo() {
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_tv_choose_all:
                // An empty list leaves the counters and views untouched.
                if (getData().isEmpty()) {
                    break;
                }
                mChooseNumber = 0;
                mChooseSize = 0;
                // Marks and counts in one pass, so the totals equal the item count and the sum of
                // all sizes.
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(true);
                    mChooseNumber++;
                    mChooseSize += getData().get(i).getSize();
                }
                invalidate();
                setChooseState();
                break;
            case R.id.download_tv_choose_none:
                // Zeroing the counters here makes setChooseState fall back to the storage bar.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(false);
                }
                invalidate();
                setChooseState();
                break;
            case R.id.download_tv_del:
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示",
                        "确定删除吗？", "取消", "删除");
                dialog.setOnDialogClickListener(which -> {
                    // delete() runs only when the confirmation dialog reports 2.
                    if (which == 2) {
                        delete();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the Realm instance from initData after the base class's teardown.
        mRealm.close();
    }

    @Override
    public void onItemClick(View v, int position) {
        // A tap in edit mode flips that item's flag and refreshes the counters; outside edit mode
        // it opens the file if present.
        if (mAdapter.isShowChoose()) {
            ResourceDownload resourceDownload = getItem(position);
            resourceDownload.setChoose(!resourceDownload.isChoose());
            invalidate();
            getChooseState();
            setChooseState();
        } else {
            ResourceDownload resourceDownload = getItem(position);
            String path = CacheUtil.getAnnouncementPath(getBaseContext(),
                    resourceDownload.getId()) + resourceDownload.getName();
            File file = new File(path);
            if (file.exists()) {
                IntentUtil.openFileByThird(this, path);
            } else {
                showToast("文件已被删除");
                // The stale record is removed from Realm and from the list at the same position
                // inside one transaction, relying on the two having matching order.
                RealmResults<ResourceDownload> realmResults = RealmUtil.getResourceDownloadObjects(mRealm);
                mRealm.executeTransaction(realm -> {
                    realmResults.deleteFromRealm(position);
                    getData().remove(position);
                    invalidate();
                });
            }
        }
    }

    /**
     * 设置空页面
     */
    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // The choose-all button changes only in edit mode, hidden when the list is empty and shown
        // otherwise.
        if (data.isEmpty()) {
            getWidget().showEmptyView();
            if (mAdapter != null && mAdapter.isShowChoose()) {
                goneView(mTvChooseAll);
            }
        } else {
            getWidget().hideEmptyView();
            if (mAdapter != null && mAdapter.isShowChoose()) {
                showView(mTvChooseAll);
            }
        }
    }
}
