/*
 * Lists the plan files already downloaded, as stored in Realm, and lets the user open them or, in
 * edit mode, select and delete them. Each record's choose flag is stored in Realm, so every change
 * to it runs inside a transaction and is followed by invalidate() to redraw the rows. The title
 * button toggles edit mode. mChooseNumber and mChooseSize are rebuilt by getChooseState() or by
 * the select-all and select-none handlers, then pushed to the footer by setChooseState(), which
 * swaps between the selection bar and the storage bar. Deletion removes the folders first, then
 * the flagged records, then reloads the list from Realm.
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
import open.school.app.adapter.mine.download.SchoolPlanDownloadAdapter;
import open.school.app.bean.mine.database.SchoolPlanDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

/**
 * 发展规划下载列表界面
 */
public class SchoolPlanDownloadActivity extends BaseRecyclerActivity<SchoolPlanDownload> {

    /**
     * Right-hand title button; its text flips between 编辑 and 取消 together with mIsEdit.
     */
    private TextView mTvTitleRight;

    /**
     * Footer bar with used and free storage; shown outside edit mode or when nothing is chosen.
     */
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;
    private TextView mTvTotal;
    private TextView mTvAvailable;

    /**
     * Footer bar with the chosen count and size; shown only while at least one item is chosen.
     */
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;
    private TextView mTvChooseSize;


    private SchoolPlanDownloadAdapter mAdapter;
    /**
     * True while in edit mode; kept equal to the adapter's showChoose flag.
     */
    private boolean mIsEdit;

    /**
     * Opened in initData and closed in onDestroy; the listed records are managed objects of this
     * instance, so their fields may only be changed inside its transactions.
     */
    private Realm mRealm;

    /**
     * Count and total size of chosen items; they are reset before every recount.
     */
    private int mChooseNumber = 0;
    private long mChooseSize = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initData() {
        mRealm = Realm.getDefaultInstance();
        // Loads every saved plan download record into the list data.
        addAll(RealmUtil.getSchoolPlanDownloadObjects(mRealm));
        // Clears any choose flag kept from an earlier visit, since the flag lives in Realm; each
        // item gets its own transaction.
        for (int i = 0; i < getData().size(); i++) {
            int nextI = i;
            mRealm.executeTransaction(realm -> {
                getData().get(nextI).setChoose(false);
            });
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("学校发展规划");
        mTvTitleRight = getTitleBar().addTextViewRight("编辑", ResLoader.getColor(R.color.c_00bb72), view -> {

            if (mIsEdit) {
                mTvTitleRight.setText("编辑");
            } else {
                mTvTitleRight.setText("取消");
            }
            // The adapter flag is set before invalidate() so the rows redraw with or without
            // checkboxes. Entering edit mode recounts the choices already stored, and leaving it
            // restores the storage bar.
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
        // Passes the data loaded in initData through the overridden setData so the empty view is
        // set; mAdapter is still null here, so the 全选 button is left alone.
        setData(getData());
        mAdapter = (SchoolPlanDownloadAdapter) getAdapter();
        updateSdInfo();
        // Routes select-all, select-none and delete clicks to onClick.
        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }

    /**
     * 获取当前选择数量和总大小
     */
    private void getChooseState() {
        // 清除清零信息
        mChooseNumber = 0;
        mChooseSize = 0;
        // 获取全部选中的文件数量
        for (int i = 0; i < getData().size(); i++) {
            SchoolPlanDownload download = getData().get(i);
            if (download.isChoose()) {
                mChooseNumber++;
                // 关联选择的大小
                mChooseSize += download.getSize();
            }
        }
    }

    /**
     * 设置已选择框的信息
     */
    private void setChooseState() {
        // Any choice swaps the storage bar for the selection bar, and zero chosen brings the
        // storage bar back.
        if (mChooseNumber!=0) {
            showView(mLayoutChooseNone);
            goneView(mLayoutSD);
        }else {
            goneView(mLayoutChooseNone);
            showView(mLayoutSD);
        }
        mTvChooseNumber.setText(mChooseNumber+"");
        mTvChooseSize.setText(FileUtil.formatFileSize(mChooseSize));
    }

    /**
     * 删除选中的下载文件及记录
     */
    private void delete() {
        // 从数据库中删除选择条目
        RealmResults<SchoolPlanDownload> downloads = RealmUtil.getSchoolPlanDownloadObjects(mRealm);
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {
                // Index i of getData() is used on the freshly queried results, so this relies on
                // both listing the records in the same order.
                int nextI = i;
                // 在数据库中标记该条目为选中
                mRealm.executeTransaction(realm -> {
                    // Marks the record in Realm so that delChooseSchoolPlanDownloads below removes
                    // it.
                    downloads.get(nextI).setChoose(true);
                });

                // The file path is the per-id folder plus the stored name; the whole folder is
                // removed only if that file still exists.
                String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()) + getData().get(i).getName();
                File file = new File(filePath);
                // 删除本地文件夹
                if (file.exists()) {
                    FileUtil.delFolder(CacheUtil.getAnnouncementPath(getBaseContext(), getData().get(i).getId()));
                }
            }
        }

        // 删除数据库数据，回复点击信息
        RealmUtil.delChooseSchoolPlanDownloads(mRealm);

        // Reloads from Realm so the deleted rows disappear and setData updates the empty view and
        // the 全选 button.
        setData(RealmUtil.getSchoolPlanDownloadObjects(mRealm));
        // 刷新列表修改后的索引
        invalidate();
        // 刷新完成后再修改按钮和界面
        goneView(mLayoutChooseNone);
        showView(mLayoutSD);
    }

    /**
     * 更新sd卡信息显示
     */
    private void updateSdInfo() {
        // Shows used and available storage side by side.
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 全选
            case R.id.download_tv_choose_all:
                // Select-all does nothing on an empty list.
                if (getData().isEmpty()) {
                    break;
                }

                // 清除清零信息
                mChooseSize = 0;
                mChooseNumber = 0;

                // 设置选中
                for (int i = 0; i < getData().size(); i++) {
                    // The counters are built while each item is flagged; for example, three files
                    // of 100, 200 and 300 bytes give a count of 3 and a size of 600.
                    int nextI = i;
                    // 更新数据库信息
                    mRealm.executeTransaction(realm -> {
                        getData().get(nextI).setChoose(true);
                    });
                    mChooseNumber++;
                    mChooseSize += getData().get(i).getSize();
                }

                invalidate();
                setChooseState();
                break;
            // 取消选中
            case R.id.download_tv_choose_none:
                // 清除清零信息
                mChooseSize = 0;
                mChooseNumber = 0;

                // 更新数据库信息
                for (int i = 0; i < getData().size(); i++) {
                    // Every flag is cleared and both counters stay at zero, so setChooseState
                    // brings back the storage bar.
                    int nextI = i;
                    mRealm.executeTransaction(realm -> {
                         getData().get(nextI).setChoose(false);
                    });
                }
                invalidate();
                setChooseState();
                break;
            // 删除选中
            case R.id.download_tv_del:
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "删除");
                dialog.setOnDialogClickListener(num -> {
                    // delete() runs only when the dialog reports 2; any other value leaves the
                    // files and records untouched.
                    if (num == 2) {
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
        // Closed after super.onDestroy(); the Realm objects held in the list can no longer be read
        // after this.
        mRealm.close();
    }

    @Override
    public void onItemClick(View v, int position) {
        // 如果是编辑状态，点击列表切换该条目的选中状态
        if (mAdapter.isShowChoose()) {
            // In edit mode a tap flips the item's stored flag, then the counters are fully
            // recounted rather than adjusted.
            SchoolPlanDownload chooseItem = getItem(position);
            // 更新数据库信息，切换选中状态
            mRealm.executeTransaction(realm -> {
                chooseItem.setChoose(!chooseItem.isChoose());
            });
            invalidate();
            getChooseState();
            setChooseState();
        } else {
            // 如果是非编辑状态，点击实现文件打开
            SchoolPlanDownload download = getItem(position);
            // Outside edit mode the file is opened with an external app if it is still on disk.
            String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), download.getId()) + download.getName();
            File file = new File(filePath);
            if (file.exists()) {
                // 打开文件
                IntentUtil.openFileByThird(this, filePath);
            } else {
                // 有可能用户没有删除数据库内容，却删除了文件夹，此时需要删除数据库信息
                showToast("文件已被删除");
                // If the file is gone, the record at the same position is removed from Realm and
                // from the list, which relies on the query and the list sharing the same order.
                RealmResults<SchoolPlanDownload> chooses = RealmUtil.getSchoolPlanDownloadObjects(mRealm);
                mRealm.executeTransaction(realm -> {
                    chooses.deleteFromRealm(position);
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
        // Besides storing the data, this shows or hides the empty view and, only in edit mode,
        // hides 全选 for an empty list and shows it otherwise.
        super.setData(data);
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

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolPlanDownloadAdapter();
    }
}
