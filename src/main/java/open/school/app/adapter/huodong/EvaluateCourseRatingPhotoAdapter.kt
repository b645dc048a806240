package open.school.app.adapter.huodong

import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.FrescoUtil

import open.school.app.R
import open.school.app.bean.circle.ChoosePhoto
import open.school.app.holder.circle.ChoosePhotoViewHolder

class EvaluateCourseRatingPhotoAdapter : RecyclerAdapterEx<ChoosePhoto, ChoosePhotoViewHolder>() {
    protected override fun initViewHolder(view: View?): ChoosePhotoViewHolder? {
        return ChoosePhotoViewHolder(view)
    }

    protected override fun refreshView(position: Int, holder: ChoosePhotoViewHolder) {
        val item: ChoosePhoto = getItem(position)
        // A non-empty localPath wins over remotePath.
        if (!TextUtils.isEmpty(item.localPath)) {
            FrescoUtil.showThumb(holder.getIvImage(), "file://" + item.localPath, R.mipmap.publish_icon_add_new, 150)
        } else if (item.remotePath.startsWith("http")) {
            holder.getIvImage().load(item.remotePath + "?x-oss-process=image/resize,w_200", R.mipmap.publish_icon_add_new)
        } else {
            FrescoUtil.showThumb(holder.getIvImage(), "file://" + item.remotePath, R.mipmap.publish_icon_add_new, 150)
        }
        // Reports clicks on the delete icon with the row position.
        setOnViewClickListener(position, holder.getIvDel())
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_grid_evaluate_course_photo
    }
}
