/*
 * Shows a full-width popup listing local media folders and reports the tapped row. setData loads
 * folders into the adapter; a click marks that row checked, passes its position to the registered
 * OnFolderChanger and closes the popup. The height fills the screen below the status bar and a
 * title area.
 */
package open.school.app.image.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import lib.self.AppEx;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.bean.Screen;
import lib.self.ex.ParamsEx;
import lib.self.ex.PopupWindowEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.UiUtil;
import lib.self.view.recycler.WrapRecyclerView;

import open.school.app.R;
import open.school.app.image.adapter.ImageFolderAdapter;
import open.school.app.image.bean.LocalMediaFolder;

public class FolderPopup extends PopupWindowEx {
    private Context mContext;
    private OnFolderChanger mOnFolderChanger;
    private WrapRecyclerView mRv;
    private ImageFolderAdapter mAdapter;

    public void setOnFolderChanger(OnFolderChanger onFolderChanger) {
        mOnFolderChanger = onFolderChanger;
    }

    public FolderPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void findViews() {
        mRv = (WrapRecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void setViewsValue() {
        mAdapter = new ImageFolderAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked before the listener is told. setOnFolderChanger must have been
                // called first, or this click throws NullPointerException.
                mAdapter.setCheckedIndex(position);
                mOnFolderChanger.onFolderChange(position);
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_images_folder;
    }

    @Override
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowHeight() {
        // Subtracts the status bar and the title bar height plus 45 dp. For example, a 1920 px
        // screen with a 60 px status bar and a 48 dp title, converted at 3 px per dp, gives 1920 -
        // 60 - 279 = 1581 px.
        return (new Screen(AppEx.getCt())).mHeight - UiUtil.getStatusBarHeight(AppEx.getCt()) - FitDpUtil.dpToPx(ParamsEx.TitleBarParams.getHeightDp() + 45, AppEx.getCt());
    }

    public interface OnFolderChanger {
        void onFolderChange(int position);
    }

    /**
     * setViewsValue must have run first, since it creates mAdapter; the whole list is then
     * redrawn.
     */
    public void setData(List<LocalMediaFolder> data){
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }
}
