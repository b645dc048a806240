/*
 * Lists the month report downloads stored in Realm and lets the user open a downloaded file, or
 * select several and delete both their records and their cached files. The list is filled from
 * RealmResults, so every choose-flag change is written inside executeTransaction on the shared
 * Realm opened in initData and closed in onDestroy. Edit mode, toggled from the title bar,
 * switches item taps from opening files to toggling selection; getChooseState then recounts and
 * setChooseState switches the bottom bar between storage figures and the selection summary. Clicks
 * on the title button and the bottom buttons are reported through SensorsDataAutoTrackHelper.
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
import open.school.app.adapter.mine.download.MonthReportDownloadAdapter;
import open.school.app.bean.mine.database.MonthReportDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 月报下载Activity
 */

public class MonthReportDownloadActivity extends BaseRecyclerActivity<MonthReportDownload> {

    /**
     * Assigned in setViewsValue, so it is null during the first setData call, which runs before
     * that assignment.
     */
    private MonthReportDownloadAdapter mAdapter;

    private Realm mRealm;

    /**
     * Edit-mode flag, pushed into the adapter through setShowChoose; the title button reads "编辑"
     * while it is off and "取消" while it is on.
     */
    private boolean mIsEdit;

    // 选中文件的个数
    private int mChooseNumber = 0;
    // 选中文件的总大小
    private long mChooseSize = 0;

    /**
     * Storage bar, shown when nothing is selected or outside edit mode; mLayoutChooseNone takes
     * its place and holds the selected count, the size and the choose-none and delete buttons.
     */
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;

    private TextView mTvTotal;
    private TextView mTvAvailable;
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;
    private TextView mTvChooseSize;
    private TextView mTvTitleRight;

    @Override
    public void initData() {

        // Opened before the list is filled; every later query, transaction and delete in this
        // screen goes through this one instance.
        mRealm = Realm.getDefaultInstance();
        // 从本地数据库获取数据
        RealmResults<MonthReportDownload> databaseList =
                RealmUtil.getMonthReportDownloadObjects(mRealm);
        addAll(databaseList);

        // Each stored flag is cleared on open, one transaction per item, so the screen starts with
        // no item selected even if flags were left set before.
        for (int i = 0; i < getData().size(); i++) {
            final int position = i;
            mRealm.executeTransaction(realm -> {
                getData().get(position).setChoose(false);
            });
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("研修月报");
        mTvTitleRight = getTitleBar().addTextViewRight("编辑", ResLoader.getColor(R.color.c_00bb72), clickedView -> {
            if (mIsEdit) {
                mTvTitleRight.setText("编辑");
            } else {
                mTvTitleRight.setText("取消");
            }
            mIsEdit = !mIsEdit;
            mAdapter.setShowChoose(mIsEdit);

            invalidate();

            // Entering edit mode recounts from the flags; they start cleared from initData but
            // persist across edit toggles within this screen.
            if (mAdapter.isShowChoose()) {
                showView(mTvChooseAll);
                getChooseState();
                setChooseState();
            } else {
                goneView(mTvChooseAll);
                goneView(mLayoutChooseNone);
                showView(mLayoutSD);
            }
            // Reports the title-button click to the analytics helper after it has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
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
        // Called before mAdapter is assigned, so here setData only toggles the empty view.
        setData(getData());
        mAdapter = (MonthReportDownloadAdapter) getAdapter();
        updateSdInfo();
        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none,
                R.id.download_tv_del);
    }

    /**
     * 选中文件和大小
     */
    private void getChooseState() {
        // Reset before summing so each call reflects only the current flags; for example, choosing
        // items of 300 and 700 bytes gives a count of 2 and a size of 1000.
        mChooseNumber = 0;
        mChooseSize = 0;
        for (int i = 0; i < getData().size(); i++) {
            MonthReportDownload info = getItem(i);
            if (info.isChoose()) {
                mChooseNumber++;
                mChooseSize += info.getSize();
            }
        }
    }

    /**
     * 根据选中文件和大小更新UI
     */
    private void setChooseState() {
        // A zero count switches back to the storage bar, but the summary texts are still refreshed
        // for the next time the bar appears.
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
    private void delete() {

        RealmResults<MonthReportDownload> monthReportDownloadObjects =
                RealmUtil.getMonthReportDownloadObjects(mRealm);

        // For each chosen entry, the same index also addresses monthReportDownloadObjects, a fresh
        // query of the same records, so both lists must keep one order.
        for (int i = 0; i < getData().size(); i++) {

            if (getData().get(i).isChoose()) {

                final int position = i;
                mRealm.executeTransaction(t -> {
                    // Only the flag write sits inside the transaction; the file removal below runs
                    // outside it.
                    monthReportDownloadObjects.get(position).setChoose(true);
                });

                // The cached file is looked up as the per-id folder plus the report name, and the
                // whole folder is deleted only if that file exists; the record is removed
                // regardless.
                String path = CacheUtil.getAnnouncementPath(getBaseContext(),
                        getData().get(i).getId()) + getData().get(i).getName();

                // 删除本地文件
                if (new File(path).exists()) {
                    FileUtil.delFolder(CacheUtil.getAnnouncementPath(getBaseContext(),
                            getData().get(i).getId()));
                }
            }
        }

        // 删除数据库已下载文件
        RealmUtil.delChooseMonthReportDownloads(mRealm);
        // Reloads straight from Realm once the chosen records are gone; the bottom bar returns to
        // storage figures because the selection is now empty.
        setData(RealmUtil.getMonthReportDownloadObjects(mRealm));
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

            // 全选
            case R.id.download_tv_choose_all:

                // An empty list is reported to analytics here because the early return skips the
                // tracking call at the end of the method.
                if (getData().isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mChooseNumber = 0;
                mChooseSize = 0;
                // Each item is flagged in its own transaction while its count and size are summed
                // in the same pass.
                for (int i = 0; i < getData().size(); i++) {

                    final int position = i;
                    mRealm.executeTransaction(t -> {
                        getData().get(position).setChoose(true);
                    });

                    mChooseNumber++;
                    mChooseSize += getData().get(i).getSize();
                }
                invalidate();
                setChooseState();
                break;

            // 全不选
            case R.id.download_tv_choose_none:

                // Flags are cleared one item per transaction, and the totals are zeroed directly,
                // so setChooseState shows the storage bar.
                mChooseNumber = 0;
                mChooseSize = 0;
                for (int i = 0; i < getData().size(); i++) {

                    final int position = i;
                    mRealm.executeTransaction(t -> {
                        getData().get(position).setChoose(false);
                    });
                }
                invalidate();
                setChooseState();
                break;

            // 删除
            case R.id.download_tv_del:

                GlobalDialog delDialog = DialogUtil.getDoubleButtonDialog(this,
                        "提示", "确定删除吗？", "取消", "删除");
                // delete runs only after the user confirms in the dialog.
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
        // Every click that reaches the end of the switch is reported here, including the delete
        // click before the user has answered the dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public void onItemClick(View view, int position) {

        // In edit mode the toggle is written to Realm, so the flag is seen by the following
        // recount and by delete.
        if (mAdapter.isShowChoose()) {

            MonthReportDownload info = getItem(position);
            mRealm.executeTransaction(t -> {
                info.setChoose(!info.isChoose());
            });
            invalidate();
            getChooseState();
            setChooseState();

        } else {

            MonthReportDownload info = getItem(position);

            String path = CacheUtil.getAnnouncementPath(getBaseContext(),
                    info.getId()) + info.getName();

            // Opens the file in an outside app when it exists; otherwise the record is dropped
            // from Realm and from the screen list at the same position, and the list redraws.
            if (new File(path).exists()) {
                IntentUtil.openFileByThird(this, path);
            } else {
                showToast("文件已被删除");
                RealmResults<MonthReportDownload> monthReportDownloadObjects =
                        RealmUtil.getMonthReportDownloadObjects(mRealm);
                mRealm.executeTransaction(t -> {
                    // The index-based removal relies on the fresh query and the on-screen list
                    // sharing one order.
                    monthReportDownloadObjects.deleteFromRealm(position);
                    getData().remove(position);
                    invalidate();
                });
            }
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Besides switching the empty view, this hides choose-all in edit mode once the list is
        // empty and shows it again when items exist.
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
        // Supplies the adapter that setViewsValue later reads back through getAdapter and casts.
        return new MonthReportDownloadAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }
}
