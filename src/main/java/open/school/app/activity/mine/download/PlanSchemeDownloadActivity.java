/*
 * Shows the plan-and-summary downloads stored in a Realm database, and lets the user open a file
 * or enter an edit mode to select and delete entries. initData opens a Realm instance that stays
 * open until onDestroy, and delete and onItemClick both use it. In edit mode, taps and the
 * choose-all/none buttons change the items' choose flags. getChooseState then recounts the
 * selection, and setChooseState replaces the storage bar with a bar showing the count and total
 * size. Deleting marks the chosen records in Realm, removes their local folders, drops the marked
 * records and reloads the list.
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
import open.school.app.adapter.mine.download.PlanSchemeDownloadAdapter;
import open.school.app.bean.mine.database.PlanSchemeDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 下载列表
 */
public class PlanSchemeDownloadActivity extends BaseRecyclerActivity<PlanSchemeDownload> {

    private LinearLayout mLayoutSD;
    private TextView mTvTitleRight, mTvChooseAll;
    private TextView mTvTotal, mTvAvailable;
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber, mTvChooseSize;
    private PlanSchemeDownloadAdapter mAdapter;
    /**
     * True while the list is in edit mode; the title-bar toggle copies it into the adapter, and
     * the other handlers read the adapter's isShowChoose() instead.
     */
    private boolean mIsEdit;
    /**
     * Opened in initData and closed in onDestroy, so every database call here runs between those
     * two callbacks.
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
        return new PlanSchemeDownloadAdapter();
    }

    @Override
    public void initData() {
        // Kept in a field because delete and onItemClick run queries and transactions on it later.
        mRealm = Realm.getDefaultInstance();
        addAll(RealmUtil.getPlanSchemeDownloadList(mRealm));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.plan_and_summary);

        // Each tap flips edit mode and switches the label between 编辑 and 取消. Entering edit mode
        // recounts the selection from the items' current choose flags. Leaving it hides the
        // choose-all button and the selection bar and shows the storage info again.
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

        // Passes the loaded list back through the overridden setData so it shows either the empty
        // view or the list; mAdapter is still null here, and setData checks for that before
        // reading the edit state.
        setData(getData());
        // The adapter is taken from the base class here rather than kept in initAdapter, so
        // mAdapter is set from this call on.
        mAdapter = (PlanSchemeDownloadAdapter) getAdapter();
        updateSdInfo();

        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }

    /**
     * Recounts the selection from zero; for example, two chosen items of sizes 1024 and 2048 give
     * mChooseNumber 2 and mChooseSize 3072.
     */
    private void getChooseState() {
        mChooseNumber = 0;
        mChooseSize = 0;
        for (int i = 0; i < getData().size(); i++) {
            PlanSchemeDownload planSchemeDownload = getItem(i);
            if (planSchemeDownload.isChoose()) {
                mChooseNumber++;
                mChooseSize += planSchemeDownload.getSize();
            }
        }
    }

    /**
     * With nothing chosen the storage bar is shown and the selection bar hidden, otherwise the
     * reverse; the count and the size formatted by FileUtil are written either way.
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
     * Walks the in-memory list and uses the same index into the Realm query results, so both must
     * hold the records in the same order.
     */
    private void delete() {
        RealmResults<PlanSchemeDownload> realmResults = RealmUtil.getPlanSchemeDownloadObjects(mRealm);
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {
                int index = i;
                //在数据库中标记为选中，并删除本地文件
                mRealm.executeTransaction(realm -> realmResults.get(index).setChoose(true));
                String path = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()) + getData().get(i).getName();
                File file = new File(path);
                if (file.exists()) {
                    // Removes the whole cache folder for the item's id, not just the named file,
                    // and only when that file exists.
                    FileUtil.delFolder(CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()));
                }
            }
        }
        //删除数据库中已标记的下载记录
        RealmUtil.delChoosePlanSchemeDownloads(mRealm);
        // Reloading from Realm after the marked records are gone keeps the list matched to the
        // database, and setData shows the empty view if nothing is left.
        setData(RealmUtil.getPlanSchemeDownloadList(mRealm));
        invalidate();
        // After deletion the selection bar is hidden directly, without recounting through
        // setChooseState.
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
                // With no items the counters keep their values and nothing is redrawn.
                if (getData().isEmpty()) {
                    break;
                }
                // Counts while marking: three items of sizes 100, 200 and 300 give a count of 3
                // and a total of 600 before formatting.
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
            case R.id.download_tv_choose_none:
                // The counters are zeroed directly instead of recounted, so setChooseState hides
                // the selection bar.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChoose(false);
                }
                invalidate();
                setChooseState();
                break;
            case R.id.download_tv_del:
                // Deletion waits for confirmation; delete() runs only when the dialog listener
                // reports 2.
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示",
                        "确定删除吗？", "取消", "删除");
                dialog.setOnDialogClickListener(which -> {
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

        // Closes the Realm instance opened in initData after the base class has done its own
        // teardown.
        mRealm.close();
    }

    @Override
    public void onItemClick(View v, int position) {
        // In edit mode a tap toggles the item's choose flag and recounts; otherwise it tries to
        // open the downloaded file.
        if (mAdapter.isShowChoose()) {
            PlanSchemeDownload resourceDownload = getItem(position);
            resourceDownload.setChoose(!resourceDownload.isChoose());
            invalidate();
            getChooseState();
            setChooseState();
        } else {
            PlanSchemeDownload resourceDownload = getItem(position);
            String path = CacheUtil.getAnnouncementPath(getBaseContext(),
                    resourceDownload.getId()) + resourceDownload.getName();
            File file = new File(path);
            if (file.exists()) {
                IntentUtil.openFileByThird(this, path);
            } else {
                // A record whose file is missing is removed from Realm and from the list at the
                // same position in one transaction, which again relies on both having the same
                // order.
                showToast("文件已被删除");
                RealmResults<PlanSchemeDownload> realmResults = RealmUtil.getPlanSchemeDownloadObjects(mRealm);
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
        // The choose-all button is only changed in edit mode: hidden for an empty list, shown
        // otherwise; mAdapter can be null when this runs from setViewsValue.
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
