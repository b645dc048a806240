/*
 * Shows one network image full screen from the "image_url" extra, and closes when the image is
 * tapped or at once when no URL was passed.
 */
package open.school.app.activity.huodong

import android.text.TextUtils

import lib.self.fresco.NetworkPhotoView

import open.school.app.R
import open.school.app.activity.base.BaseActivity

class PreviewImageActivity : BaseActivity() {

    private lateinit var mImageUrl: String

    private lateinit var mIvImage: NetworkPhotoView

    override fun initTitleBar() {}

    override fun initData() {
        mImageUrl = intent.getStringExtra("image_url") ?: ""
    }

    override fun findViews() {
        mIvImage = findViewById(R.id.preview_iv_image)
    }

    override fun setViewsValue() {
        if (TextUtils.isEmpty(mImageUrl)) {
            // A missing extra was turned into an empty string in initData, so this one check
            // covers both a missing and an empty URL.
            finish()
        } else {
            mIvImage.load(mImageUrl)
        }
        mIvImage.setOnViewTapListener { _, _, _ -> finish() }
    }

    override fun getContentViewId(): Int = R.layout.activity_preview_image
}
