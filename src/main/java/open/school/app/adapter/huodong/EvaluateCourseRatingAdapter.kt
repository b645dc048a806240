/*
 * Binds course evaluations to rows with avatar, name, time, a two-column grid of sub-scores, the
 * review text, a defect text, up to three photos and a support button. The review text is capped
 * at seeCount lines, and the defect text may only fill the lines the review leaves unused. That
 * layout can only be measured after drawing, so the first bind of an item measures it in a
 * one-shot pre-draw listener. The results are stored on the item (hasGetEllipsis, ellipsisCount,
 * linCount), and later binds reuse them without measuring again.
 */
package open.school.app.adapter.huodong

import android.content.Intent
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer
import lib.self.utils.TimeUtil

import open.school.app.R
import open.school.app.activity.circle.PreviewTopicImagesActivity
import open.school.app.bean.NetPhotoInfo
import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.holder.huodong.EvaluateCourseRatingViewHolder
import open.school.app.utils.Utils

class EvaluateCourseRatingAdapter : RecyclerAdapterEx<EvaluateCourseRating, EvaluateCourseRatingViewHolder>() {
    /**
     * Most lines the review text and defect text may share between them.
     */
    private val seeCount: Int = 3
    protected override fun refreshView(position: Int, holder: EvaluateCourseRatingViewHolder) {
        val item: EvaluateCourseRating = getItem(position)
        holder.ivUserLogo.load(item.userLogo, R.mipmap.ic_avatar_default, CircleRenderer())
        holder.tvUserName.setText(item.realName)
        holder.tvCreateTime.setText(TimeUtil.dateToYMDHMDigital(item.createTime))
        val scoreList = item.scoreList
        holder.ratingList.setNestedScrollingEnabled(false)
        // An empty score list clears any adapter the recycled holder already had.
        if (!scoreList.isEmpty()) {
            // A new two-column GridLayoutManager and RatingListAdapter are built on every bind;
            // the false argument goes to the RatingListAdapter constructor.
            holder.ratingList.setLayoutManager(GridLayoutManager(getContext(), 2))
            val adapter: RatingListAdapter = RatingListAdapter(getContext(), scoreList, false)
            holder.ratingList.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        } else {
            holder.ratingList.setAdapter(null)
        }
        val content: String? = item.content
        val defectContent: String? = item.defectContent
        val tvContent: TextView = holder.tvContent
        val tvDefectContent: TextView = holder.tvDefectContent
        // With no review text, the row shows the defect text alone or, if that is empty too, a
        // placeholder in tvContent.
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(defectContent)) {
                showView(tvContent)
                tvContent.setText("暂无")
                goneView(tvDefectContent)
            } else {
                showView(tvDefectContent)
                tvDefectContent.setText(defectContent)
                goneView(tvContent)
            }
        } else {
            showView(holder.tvContent)
            tvContent.setMaxLines(seeCount)
            tvContent.setText(content)
            // First bind for this item: hasGetEllipsis is set right after the listener is
            // registered, so rebinding before the draw does not add a second listener.
            if (!item.hasGetEllipsis) {
                //获取省略行数
                //setMaxLines有一个以上的流程处理延迟，若想在creatView或则bindView中获取显示内容行数的有效值，目前只能增加视图树监听方法
                tvContent.setMaxLines(seeCount)
                tvContent.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    public override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so it runs once per registration even
                        // though onPreDraw fires on every frame.
                        tvContent.getViewTreeObserver().removeOnPreDrawListener(this)
                        val layout: Layout? = tvContent.getLayout()
                        if (layout != null) {
                            // Line count is capped at seeCount here, so this reads the ellipsis
                            // count of the last visible line; a positive value means the review
                            // was cut off.
                            val ellipsisCount: Int = layout.getEllipsisCount(tvContent.getLineCount() - 1)
                            item.ellipsisCount = ellipsisCount
                            // A truncated review uses all lines, so the defect text is hidden.
                            if (ellipsisCount > 0) {
                                goneView(tvDefectContent)
                            } else {
                                if (!TextUtils.isEmpty(defectContent)) {
                                    showView(tvDefectContent)
                                    // Example: a review of 1 line stores linCount 2 and allows the
                                    // defect text 2 lines; a 3-line review gives 0, which sets no
                                    // limit.
                                    if (3 - tvContent.getLineCount() > 0) {
                                        item.linCount = 3 - tvContent.getLineCount()
                                        tvDefectContent.setMaxLines(3 - tvContent.getLineCount())
                                    }
                                    tvDefectContent.setText(defectContent)
                                } else {
                                    goneView(tvDefectContent)
                                }
                            }
                        }
                        // Returning true lets the current frame draw.
                        return true
                    }
                })
                item.hasGetEllipsis = true
            } else {
                //已经获取到ellipsisCount
                if (item.ellipsisCount > 0) {
                    goneView(tvDefectContent)
                } else {
                    if (TextUtils.isEmpty(defectContent)) {
                        goneView(tvDefectContent)
                    } else {
                        showView(tvDefectContent)
                        if (item.linCount > 0) {
                            tvDefectContent.setMaxLines(item.linCount)
                        }
                        tvDefectContent.setText(defectContent)
                    }
                }
            }
        }
        // The support button appears only if the evaluation has some text or at least one picture.
        if (TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.defectContent) && Utils.isEmpty(item.picList)) {
            goneView(holder.tvSupport)
        } else {
            showView(holder.tvSupport)
        }
        val picList: ArrayList<String?> = item.picList as ArrayList<String?>
        if (picList.isEmpty()) {
            goneView(holder.layoutImages)
        } else {
            showView(holder.layoutImages)
            val s: String
            // A single picture is requested with width 400 and several pictures with width 200.
            s = if (picList.size == 1) {
                // 一张图片想要清晰
                "?x-oss-process=image/resize,w_400"
            } else {
                "?x-oss-process=image/resize,w_200"
            }
            val list: ArrayList<NetPhotoInfo?> = ArrayList<NetPhotoInfo?>()
            // 最多显示前三张
            for (indexed in picList.withIndex()) {
                // Later pictures are skipped, but the full picList is still sent to the preview.
                if (indexed.index < 3) {
                    val info: NetPhotoInfo = NetPhotoInfo()
                    info.url = indexed.value + s
                    list.add(info)
                }
            }
            holder.layoutImages.setList(list)
            holder.layoutImages.setOnItemClickListener({ view, position ->
                val intent: Intent = Intent(getContext(), PreviewTopicImagesActivity().javaClass)
                intent.putExtra("choose_photos", picList)
                intent.putExtra("position", position)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getContext().startActivity(intent)
            })
        }
        holder.tvSupportCount.setText(item.supportCount.toString())
        holder.ivSupport.setSelected(item.isSupport)
        // The support icon and the support text both report clicks for this position.
        setOnViewClickListener(position, holder.ivSupport)
        setOnViewClickListener(position, holder.tvSupport)
    }

    protected override fun initViewHolder(view: View): EvaluateCourseRatingViewHolder? {
        return EvaluateCourseRatingViewHolder(view)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_list_evaluate_course_rating
    }
}
