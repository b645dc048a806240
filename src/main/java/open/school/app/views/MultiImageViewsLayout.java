/*
 * A grid that creates one network image per photo and places the images in rows of three square
 * cells separated by a gap. setList rebuilds the children and starts their loads. onMeasure and
 * onLayout both derive the cell size from the width through getCellSize, so the measured sizes and
 * the placed frames agree. A single photo gets one larger cell that spans two columns and the gap
 * between them.
 */
package open.school.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lib.self.fresco.NetworkImageView;

import open.school.app.R;
import open.school.app.bean.NetPhotoInfo;

/**
 * 九宫格图片：最多三列，方形格子；一张图片时显示为两列宽
 */
public class MultiImageViewsLayout extends ViewGroup {
    private static final int KColumns = 3;

    private final int mGap;
    private List<NetPhotoInfo> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiImageViewsLayout(Context context) {
        this(context, null);
    }

    public MultiImageViewsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels and truncated: 4 at density 1, 12 at density 3.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public List<NetPhotoInfo> getList() {
        return mList;
    }

    public void setList(List<NetPhotoInfo> list) {
        // The given list is kept by reference and is what getList returns. A null list gives an
        // empty grid.
        mList = list == null ? new ArrayList<>() : list;
        removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            NetworkImageView iv = new NetworkImageView(getContext());
            final int position = i;
            iv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            addView(iv);
            // The child index equals the list index, so the position passed to the listener
            // indexes getList().
            iv.load(mList.get(i).url, R.mipmap.image_loading);
        }
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int getCellSize(int width) {
        // For a width of 1080 px with no padding and a gap of 12: (1080 - 24) / 3 = 352 per cell.
        // With one child the cell becomes 352 * 2 + 12 = 716.
        int cell = (width - getPaddingLeft() - getPaddingRight() - mGap * (KColumns - 1)) / KColumns;
        return getChildCount() == 1 ? cell * 2 + mGap : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no children the grid measures to zero height at the given width.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = getCellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows round up, so 4 images give 2 rows and a height of 2 * cell + one gap plus the
        // vertical padding.
        int rows = (count + KColumns - 1) / KColumns;
        int height = rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i % 3 and the row is i / 3. For example, i = 4 sits in column 1, row
            // 1.
            int left = getPaddingLeft() + i % KColumns * (cell + mGap);
            int top = getPaddingTop() + i / KColumns * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
