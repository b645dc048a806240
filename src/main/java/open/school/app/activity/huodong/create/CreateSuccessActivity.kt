/*
 * Shows the confirmation screen after an activity is published, with a button to view the activity
 * and, when applying is allowed, a button that saves a join QR code to the gallery. The activity
 * id, flag and name come from the intent, and the organization id comes from SpUser. The QR text
 * is a fixed prefix followed by the Gson JSON of JoinActivityParameter.
 */
package open.school.app.activity.huodong.create

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.post.huodong.JoinActivityParameter
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.zxing.ZxingUtil

class CreateSuccessActivity:BaseActivity() {

    lateinit var mTvDownload: TextView

    private var mActivityID = 0

    private var mCurrentOrganizationID = 0

    /**
     * Decides in setViewsValue whether the download button is shown or gone.
     */
    private var mIsAllowApply = false

    var mActivityName = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_create_success
    }

    override fun initData() {
        mActivityID = intent.getIntExtra("activity_id",0)
        mIsAllowApply = intent.getBooleanExtra("is_allow_apply",false)
        mActivityName = intent.getStringExtra("activity_name").toString()
        mCurrentOrganizationID = SpUser.getInstance().getInt(SpUser.KOrganizationID)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("发布成功")
        // The left title button is hidden, so the right "完成" button is the way to leave.
        titleBar.layoutLeft.visibility = View.GONE
        val vRight: View = View.inflate(this, R.layout.titlebar_commit_green, null)
        vRight.findViewById<TextView>(R.id.tv_des).text = "完成"
        titleBar.addViewRight(vRight) {
            finish()
        }
    }

    override fun findViews() {
        mTvDownload = findViewById(R.id.tv_action_download)
    }

    override fun setViewsValue() {
        if (mIsAllowApply){
            showView(mTvDownload)
        }else{
            goneView(mTvDownload)
        }
        setOnClickListener(R.id.create_huodong_tv_view)
        setOnClickListener(R.id.tv_action_download)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.create_huodong_tv_view -> ActivityUtil.startHuodongDetail(this, mActivityID)
            R.id.tv_action_download -> saveQrCode()
        }
    }
    private fun saveQrCode() {
        val parameter =
            JoinActivityParameter(
                mCurrentOrganizationID,
                mActivityID
            )
        // The parameter holds the organization id and activity id, and its JSON is appended
        // directly after "jsonstr=".
        val jsonParameter = "openApp?type=join&jsonstr=" + Gson().toJson(parameter)
        // The 300x300 code is placed into a 500x500 image with a white color, a caption string and
        // the activity name.
        val qrcode = ZxingUtil.getQrcode(jsonParameter, 300, 300)
        val bitmap = ZxingUtil.createCustomQRCode(
            ContextCompat.getColor(this, R.color.white),
            qrcode,
            getString(R.string.please_use_app_to_join_activity),
            mActivityName,
            500,
            500
        )
        ZxingUtil.saveImageToGallery(this, bitmap)
        showToast(getString(R.string.QR_code_already_save_to_gallery))
    }
}
