// Stand-in for IndexableRecyclerView 1.3.x (me.yokeyword.indexablerv.IndexableLayout), which no
// registry serves. A RecyclerView that shows the header sections, then the adapter's data grouped by
// the initial of each entity's index field: A-Z for Latin letters and for the common Chinese
// characters (GB2312 level 1, which that encoding orders by pinyin), "#" for everything else. No
// pinyin lexicon is loaded, so the spelling handed to setFieldPinyinIndexBy holds one letter per
// Chinese character. It draws no side letter bar or overlay (showAllLetter/setOverlayStyle_* are kept).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    /** GB2312 codes where each initial's block of level-1 characters starts; the last ends the level. */
    private static final int[] GB_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final char[] GB_INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private final RecyclerView mRecyclerView;
    private final RowAdapter mRowAdapter = new RowAdapter();
    private final List<SimpleHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;
    private boolean mShowAllLetter = true;
    private int mOverlayColor;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mRowAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /** 0: sort by initial only, keeping the given order inside a group; 1: then by spelling; 2: same as 0. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
    }

    public void setOverlayStyle_Center() {
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlayColor = color;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.attach(null);
        }
        mAdapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> headerAdapter) {
        mHeaderAdapters.add(headerAdapter);
        rebuild();
    }

    /** Rebuilds the rows from the header sections and the adapter's data; returns the adapter's rows. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    <T extends IndexableEntity> List<EntityWrapper<T>> rebuild() {
        List<Row> rows = new ArrayList<>();
        for (SimpleHeaderAdapter header : mHeaderAdapters) {
            if (header.datas.isEmpty()) {
                continue;
            }
            rows.add(new Row(header.adapter, new EntityWrapper(EntityWrapper.TYPE_TITLE, header.index,
                    header.indexTitle, null, -1)));
            for (Object item : header.datas) {
                rows.add(new Row(header.adapter, new EntityWrapper(EntityWrapper.TYPE_CONTENT, header.index,
                        header.indexTitle, item, -1)));
            }
        }
        List<EntityWrapper<T>> grouped = new ArrayList<>();
        if (mAdapter != null) {
            grouped = group(((IndexableAdapter<T>) mAdapter).getItems(), mCompareMode);
            for (EntityWrapper<T> wrapper : grouped) {
                rows.add(new Row(mAdapter, wrapper));
            }
        }
        mRowAdapter.rows = rows;
        mRowAdapter.notifyDataSetChanged();
        return grouped;
    }

    /** Title row plus content rows for each initial, A to Z, then "#". */
    static <T extends IndexableEntity> List<EntityWrapper<T>> group(List<T> datas, int compareMode) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String spelling = spell(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(spelling);
            String index = spelling.isEmpty() || spelling.charAt(0) < 'a' || spelling.charAt(0) > 'z'
                    ? "#" : spelling.substring(0, 1).toUpperCase(Locale.ROOT);
            contents.add(new EntityWrapper<>(EntityWrapper.TYPE_CONTENT, index, index, entity, i));
        }
        Comparator<EntityWrapper<T>> byIndex = (a, b) -> sortKey(a.index).compareTo(sortKey(b.index));
        if (compareMode == 1) {
            byIndex = byIndex.thenComparing(w -> spell(w.data.getFieldIndexBy()));
        }
        contents.sort(byIndex); // stable
        List<EntityWrapper<T>> rows = new ArrayList<>();
        String current = null;
        for (EntityWrapper<T> wrapper : contents) {
            if (!wrapper.index.equals(current)) {
                current = wrapper.index;
                rows.add(new EntityWrapper<>(EntityWrapper.TYPE_TITLE, current, current, null, -1));
            }
            rows.add(wrapper);
        }
        return rows;
    }

    private static String sortKey(String index) {
        return "#".equals(index) ? "\uffff" : index;
    }

    /** Lower-case spelling: Latin letters as they are, a level-1 Chinese character as its initial. */
    static String spell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char initial = chineseInitial(c);
            sb.append(initial != 0 ? initial : Character.toLowerCase(c));
        }
        return sb.toString().trim();
    }

    private static char chineseInitial(char c) {
        if (c < 0x4e00 || c > 0x9fa5) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        } catch (RuntimeException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = GB_INITIALS.length - 1; i >= 0; i--) {
            if (code >= GB_STARTS[i]) {
                return code < GB_STARTS[GB_STARTS.length - 1] ? GB_INITIALS[i] : 0;
            }
        }
        return 0;
    }

    /** A row and the adapter that creates and binds it. */
    private static final class Row {
        final IndexableAdapter<?> owner;
        final EntityWrapper<?> wrapper;

        Row(IndexableAdapter<?> owner, EntityWrapper<?> wrapper) {
            this.owner = owner;
            this.wrapper = wrapper;
        }
    }

    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Row> rows = new ArrayList<>();
        /** View type = adapter slot * 2 + row type, so each adapter creates its own holders. */
        private final List<IndexableAdapter<?>> owners = new ArrayList<>();

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            int slot = owners.indexOf(row.owner);
            if (slot < 0) {
                owners.add(row.owner);
                slot = owners.size() - 1;
            }
            return slot * 2 + row.wrapper.itemType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IndexableAdapter<?> owner = owners.get(viewType / 2);
            return viewType % 2 == EntityWrapper.TYPE_TITLE
                    ? owner.onCreateTitleViewHolder(parent) : owner.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            IndexableAdapter owner = row.owner;
            EntityWrapper wrapper = row.wrapper;
            if (wrapper.itemType == EntityWrapper.TYPE_TITLE) {
                owner.onBindTitleViewHolder(holder, wrapper.indexTitle);
                holder.itemView.setOnClickListener(null);
                return;
            }
            owner.onBindContentViewHolder(holder, (IndexableEntity) wrapper.data);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener listener = owner.getOnItemContentClickListener();
                int current = holder.getBindingAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, wrapper.originalIndex, current, wrapper.data);
                }
            });
        }
    }
}
