/*
 * Binds live-record items to rows of a recycler list. Each row gets one of three placeholder
 * images chosen by position, the live name, the speaker passed through TextUtil.ellipsisText with
 * a limit of 7, and the duration behind a fixed label. The row layout and holder type come from
 * the two overrides at the end.
 */
package open.school.app.adapter.huodong;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.huodong.LiveRecord;
import open.school.app.holder.huodong.LiveRecordViewHolder;

public class LiveRecordAdapter extends RecyclerAdapterEx<LiveRecord, LiveRecordViewHolder> {

    /**
     * Label placed before the duration. The duration is joined by string concatenation, so a null
     * duration shows as the label followed by "null".
     */
    private final String KDuration = "时长：";

    @Override
    protected void refreshView(int position, LiveRecordViewHolder holder) {
        LiveRecord item = getItem(position);
        // The remainder cycles 0, 1, 2 down the list. For example, position 4 gives 1 and uses the
        // second image, and position 6 gives 0, which starts the cycle again.
        int mod = position % 3;
        if (mod == 0) {//图片有3个，通过位置余数轮流使用
            holder.getIvImage().setImageResource(R.mipmap.live_image_0);
        } else if (mod == 1) {
            holder.getIvImage().setImageResource(R.mipmap.live_image_1);
        } else {
            holder.getIvImage().setImageResource(R.mipmap.live_image_2);
        }
        holder.getTvLiveName().setText(item.getLiveName());
        // Speaker text is set when present and cleared when empty, so a recycled holder does
        // not keep the previous row's speaker.
        if (!TextUtils.isEmpty(item.getSpeaker())) holder.getTvSpeaker().setText(TextUtil.ellipsisText(item.getSpeaker(), 7));
        else holder.getTvSpeaker().setText("");
        // Every bind rewrites all four views, so a recycled holder shows nothing left over from an
        // earlier row.
        holder.getTvTime().setText(KDuration + item.getDuration());
    }

    @Override
    protected LiveRecordViewHolder initViewHolder(View view) {
        return new LiveRecordViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_live_record;
    }
}
