/*
 * Binds PolyvLiveRecord items to live-record rows. Each row gets one of three placeholder images
 * chosen by position, the live name, an ellipsized speaker and a labelled duration. It shares its
 * layout and holder with the plain live-record list.
 */
package open.school.app.adapter.huodong;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.huodong.PolyvLiveRecord;
import open.school.app.holder.huodong.LiveRecordViewHolder;

public class PolyvLiveRecordAdapter extends RecyclerAdapterEx<PolyvLiveRecord, LiveRecordViewHolder> {

    private final String KDuration = "时长：";

    @Override
    protected void refreshView(int position, LiveRecordViewHolder holder) {
        PolyvLiveRecord item = getItem(position);
        // The remainder cycles 0, 1, 2. For example, position 5 gives 2 and uses the third image.
        int mod = position % 3;
        if (mod == 0) {//图片有3个，通过位置余数轮流使用
            holder.getIvImage().setImageResource(R.mipmap.live_image_0);
        } else if (mod == 1) {
            holder.getIvImage().setImageResource(R.mipmap.live_image_1);
        } else {
            holder.getIvImage().setImageResource(R.mipmap.live_image_2);
        }
        holder.getTvLiveName().setText(item.getLiveName());
        // TextUtils.isEmpty is true for null and for "". Both cases write an empty string, and any
        // other speaker is passed to ellipsisText with a limit of 7.
        if (!TextUtils.isEmpty(item.getSpeaker())) {
            holder.getTvSpeaker().setText(TextUtil.ellipsisText(item.getSpeaker(), 7));
        } else {
            holder.getTvSpeaker().setText("");
        }
        // The duration is concatenated after the label, so a null duration reads "null".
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
