/*
 * Lists downloaded ability-point files stored in Realm, opens them in another app and deletes
 * selected ones. An edit toggle in the title bar turns on per-item selection in the adapter.
 * Selection is kept as a choose flag on the managed Realm objects, so every flag change runs
 * inside a Realm transaction. getChooseState totals the selected count and size, and
 * setChooseState shows them in a bottom bar that replaces the storage-usage bar. The Realm opened
 * in initData stays open until onDestroy, because the list holds live objects from it.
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
import open.school.app.adapter.mine.download.AbilityPointDownloadAdapter;
import open.school.app.bean.mine.database.AbilityPointDownload;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

public class AbilityPointDownloadActivity extends BaseRecyclerActivity<AbilityPointDownload> {

    private TextView mTvTitleRight;
    private LinearLayout mLayoutSD;
    private TextView mTvChooseAll;
    private TextView mTvTotal;
    private TextView mTvAvailable;
    private LinearLayout mLayoutChooseNone;
    private TextView mTvChooseNumber;
    private TextView mTvChooseSize;

    /**
     * Edit-mode flag plus a cached selection count and byte total; the counts are refreshed by
     * getChooseState or by the select-all and select-none handlers.
     */
    private boolean mIsEdit;
    private int mChooseNumber = 0;
    private long mChooseSize = 0L;
    private AbilityPointDownloadAdapter mAdapter;
    private Realm mRealm;

    @Override
    public void initData() {
        mRealm = Realm.getDefaultInstance();
        addAll(RealmUtil.getAbilityPointDownloadObjects(mRealm));
        // Clears stale choose flags left over from an earlier visit; each item gets its own
        // transaction because the objects are managed by Realm.
        for (int i =0; i < getData().size(); i++) {
            int index = i;
            mRealm.executeTransaction(r -> {getData().get(index).setChoose(false);});
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.school_based_application_assessment);
        // Toggles edit mode: the right title text flips between edit and cancel, and the adapter
        // shows or hides the check marks.
        mTvTitleRight = getTitleBar().addTextViewRight("编辑", ResLoader.getColor(R.color.c_00bb72), v->{
            if (mIsEdit) {
                mTvTitleRight.setText("编辑");
            }else {
                mTvTitleRight.setText("取消");
            }
            mIsEdit = !mIsEdit;
            mAdapter.setShowChoose(mIsEdit);
            invalidate();
            // Entering edit mode recomputes the selection from the stored flags, which are
            // normally all false after initData, so the storage bar usually stays visible.
            if (mAdapter.isShowChoose()) {
                showView(mTvChooseAll);
                //计算右下角
                getChooseState();
                setChooseState();
            }
            else {
                // Leaving edit mode hides select-all and the selection bar and brings back the
                // storage bar; the choose flags themselves are left as they are.
                goneView(mTvChooseAll);
                goneView(mLayoutChooseNone);
                showView(mLayoutSD);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutSD = (LinearLayout) findViewById(R.id.download_layout_sd);
        mTvChooseAll = (TextView) findViewById(R.id.download_tv_choose_all);
        mTvTotal = (TextView) findViewById(R.id.download_tv_total);
        mTvAvailable = (TextView) findViewById(R.id.download_tv_available);

        mLayoutChooseNone = (LinearLayout) findViewById(R.id.download_layout_choose);
        mTvChooseNumber = (TextView) findViewById(R.id.download_tv_choose_number);
        mTvChooseSize = (TextView) findViewById(R.id.download_tv_choose_size);


    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Runs before mAdapter is assigned on the next line, which is why setData checks mAdapter
        // for null.
        setData(getData());
        mAdapter = (AbilityPointDownloadAdapter) getAdapter();
        updateSdInfo();
        setOnClickListener(R.id.download_tv_choose_all, R.id.download_tv_choose_none, R.id.download_tv_del);
    }

    /**
     * Recounts from the choose flags. For example, two chosen items of 1024 and 2048 bytes give
     * mChooseNumber 2 and mChooseSize 3072, which setChooseState formats.
     */
    private void getChooseState() {
        mChooseNumber = 0;
        mChooseSize = 0L;
        for (int i = 0; i< getData().size(); i++) {
            AbilityPointDownload abilityPointDownload = getItem(i);
            if (abilityPointDownload.isChoose()) {
                mChooseNumber ++;
                mChooseSize += abilityPointDownload.getSize();
            }
        }
    }

    private void setChooseState() {
        // Any selection swaps the storage bar for the selection bar; zero swaps it back.
        if (mChooseNumber != 0) {
            showView(mLayoutChooseNone);
            goneView(mLayoutSD);
        }else {
            goneView(mLayoutChooseNone);
            showView(mLayoutSD);
        }
        mTvChooseNumber.setText(mChooseNumber + "");
        mTvChooseSize.setText(FileUtil.formatFileSize(mChooseSize));
    }

    private void delete() {
        // A fresh query is used to flag the records. This relies on the query returning items in
        // the same order as getData, because the same index is used for both.
        RealmResults<AbilityPointDownload> abilityPointDownloadRealmResults = RealmUtil.getAbilityPointDownloadObjects(mRealm);
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose()) {
                int index = i;
                mRealm.executeTransaction(r -> {abilityPointDownloadRealmResults.get(index).setChoose(true);});
                //删除文件
                String filePath = CacheUtil.getAbilityPath(getBaseContext(), getData().get(i).getId()) + getData().get(i).getName();
                File file = new File(filePath);
                if (file.exists()) {
                    // When the file exists, the whole per-id folder from CacheUtil is removed, not
                    // only the file.
                    FileUtil.delFolder(CacheUtil.getAbilityPath(getBaseContext(), getData().get(i).getId()));
                }
            }
        }
        // Removes every record whose choose flag is set, then reloads the list from Realm and
        // returns the footer to the storage bar.
        RealmUtil.delChooseAbilityPointDownloads(mRealm);
        setData(RealmUtil.getAbilityPointDownloadObjects(mRealm));
        invalidate();

        //更新ui
        goneView(mLayoutChooseNone);
        showView(mLayoutSD);
    }
    private void updateSdInfo() {
        // Shows used and available storage side by side, separated by a full-width semicolon.
        mTvTotal.setText(SDUtil.getSDUsedSize(this) + "；");
        mTvAvailable.setText(SDUtil.getSDAvailableSize(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_tv_choose_all:
                // With an empty list, only the click is tracked and no state changes; the early
                // return skips the shared tracking call at the end of the method.
                if (getData().isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mChooseNumber = 0;
                mChooseSize = 0L;
                // Flags every item and totals the count and size in the same pass, so
                // getChooseState is not needed here.
                for (int i = 0; i < getData().size(); i++) {
                    int index = i;
                    mRealm.executeTransaction(r -> {getData().get(index).setChoose(true);});
                    mChooseNumber ++;
                    mChooseSize += getData().get(i).getSize();
                }
                invalidate();
                setChooseState();
                break;
            case R.id.download_tv_choose_none:
                mChooseNumber = 0;
                mChooseSize = 0L;
                // Clears every flag; the counters are already zeroed, so setChooseState shows the
                // storage bar.
                for (int i = 0; i < getData().size(); i++) {
                    int index = i;
                    mRealm.executeTransaction(r -> {getData().get(index).setChoose(false);});

                }
                invalidate();
                setChooseState();
                break;
            case R.id.download_tv_del:
                GlobalDialog globalDialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "删除");
                globalDialog.setOnDialogClickListener(type ->{
                    // 2: right button ("删除")
                    if (type == 2) {
                        delete();
                    }
                });
                globalDialog.show();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy so the live list objects stay valid while the base class
        // tears down.
        mRealm.close();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mAdapter.isShowChoose()) {
            AbilityPointDownload abilityPointDownload = getItem(position);
            // In edit mode, a tap flips that item's flag inside a transaction and refreshes the
            // totals.
            mRealm.executeTransaction(r -> {abilityPointDownload.setChoose(!abilityPointDownload.isChoose());});
            invalidate();
            //计算右下角
            getChooseState();
            setChooseState();
        }else {
            //打开文件
            AbilityPointDownload abilityPointDownload = getItem(position);
            String path = CacheUtil.getAbilityPath(getBaseContext(), abilityPointDownload.getId()) + abilityPointDownload.getName();
            File file = new File(path);
            // Outside edit mode, the file is opened by another app; a missing file shows a toast
            // and its record is removed.
            if (file.exists()) {
                IntentUtil.openFileByThird(this, path);
            }else {
                showToast("文件已被删除");
                RealmResults<AbilityPointDownload> abilityPointDownloadRealmResults = RealmUtil.getAbilityPointDownloadObjects(mRealm);

                // Deletes the Realm record at the tapped position of a fresh query and the
                // matching list entry in one transaction; this assumes the query order matches the
                // list order.
                mRealm.executeTransaction(r ->{
                    abilityPointDownloadRealmResults.deleteFromRealm(position);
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
        // Switches between the empty view and the list. The select-all button follows the data
        // only while the adapter is in selection mode.
        if (data.isEmpty()) {
            getWidget().showEmptyView();
            if (mAdapter != null && mAdapter.isShowChoose()) {
                goneView(mTvChooseAll);
            }
        }else {
            getWidget().hideEmptyView();
            if (mAdapter != null && mAdapter.isShowChoose()) {
                showView(mTvChooseAll);
            }
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AbilityPointDownloadAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_list;
    }
}
