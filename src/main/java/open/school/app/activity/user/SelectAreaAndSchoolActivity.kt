/*
 * Lets the user pick an optional area and then a school, and submits a transfer request for the
 * user id passed in the intent. On start it fetches the multi-level area list only to decide
 * whether the area row is shown. When the list is empty, the row is hidden and the school can be
 * picked directly. Area and school come from two popup activities started for a result, and
 * onActivityResult stores the returned codes and names. Both network replies go through the same
 * callbacks and are told apart by request id: 101 means the submission, and any other id is
 * treated as the area list.
 */
package open.school.app.activity.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.MultistageAreaListActivity
import open.school.app.activity.popup.SchoolListPopupActivity
import open.school.app.bean.common.SchoolDetail
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.huodong.create.MultiAreaListResponse
import open.school.app.utils.Utils

/**
 * 描述　: 申请调动 - 选择区域和学校
 */

class SelectAreaAndSchoolActivity : BaseActivity() {

    private lateinit var mAreaName: TextView
    private lateinit var mSchoolName: TextView
    private lateinit var mAreaLayout: RelativeLayout

    /**
     * Starts at -1, but initData replaces it with the intent's "type" (0 when absent); it is only
     * forwarded to the area popup.
     */
    private var selectType = -1
    /**
     * Forwarded unchanged to the area list request and to both popups.
     */
    private var haveAll: Int = 0
    private val requestCodeChooseArea: Int = 102
    private val requestCodeChooseSchool: Int = 103

    private var mSchoolCode: String = ""
    private var mAreaCode: String = ""
    /**
     * Request id for the submission; the area list is requested with id 0, so any id other than
     * this one is parsed and handled as the area list.
     */
    private var mSaveApplyTrans: Int = 101
    private var mUserId: String = ""

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("申请调动")

        val rightView = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        val rightTextView = rightView.findViewById<TextView>(R.id.tv_des)
        rightTextView.text = "确定"

        titleBar.addViewRight(rightView) {
            commit()
        }
    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            selectType = intent.getIntExtra("type",0)
            haveAll = intent.getIntExtra("have_all",0)
            // getStringExtra returns a nullable value, and toString() turns a missing extra into
            // the text "null" instead of keeping it nullable.
            mUserId= intent.getStringExtra("user_id").toString()
        }
    }

    override fun findViews() {
        mAreaName = findViewById(R.id.tv_area_name)
        mSchoolName = findViewById(R.id.tv_school_name)
        mAreaLayout = findViewById(R.id.rl_area)
    }

    override fun setViewsValue() {
        setOnClickListener(R.id.rl_subject, R.id.rl_area, R.id.rl_school, R.id.rl_ability)
        // The area list result is never shown here; it is used only to show or hide the area row.
        exeNetworkRequest(0, NetworkRequestFactory.getAllMultiAreaList(0, haveAll))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_select_area_and_school
    }

    /**
     * Runs before onNetworkSuccess and picks the parser by request id; nr is assumed non-null.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == mSaveApplyTrans) {
            JsonParser.parseStringResponse(nr!!.text)
        } else {
            KotlinJsonParser.parseMultiAreaList(nr!!.text)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == mSaveApplyTrans){
            val response = result as StringResponse
            if (response.success){
                showToast("提交成功，请等待上级部门审核")
                finish()
            } else{
                showToast(response.errorMsg)
            }
        } else{
            val response = result as MultiAreaListResponse
            if (response.success){
                // No area entries means the area level is hidden, and the area checks in commit
                // and in the school click are then skipped because they test the row's visibility.
                if (Utils.isEmpty(response.data)){
                    goneView(mAreaLayout)
                } else{
                    showView(mAreaLayout)
                }
            } else{
                showToast(response.errorMsg)
            }
        }
    }

    private fun commit() {
        // The area is required only while its row is visible; for example, with the row gone and a
        // school picked, the request is sent with no area chosen.
        if (mAreaLayout.visibility == View.VISIBLE && TextUtils.isEmpty(mAreaCode))
            showToast("请选择区域")
        else if (TextUtils.isEmpty(mSchoolCode))
            showToast("请选择学校")
        else{
            // Only the user id and school code are sent; the area code serves only to narrow the
            // school list.
            exeNetworkRequest(mSaveApplyTrans,NetworkRequestFactory.addOrEditUserChange(mUserId,mSchoolCode))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.rl_area ->{
                val intent = Intent(this@SelectAreaAndSchoolActivity, MultistageAreaListActivity().javaClass)
                intent.putExtra("type", selectType)
                intent.putExtra("have_all", haveAll)
                startActivityForResult(intent, requestCodeChooseArea)
            }
            R.id.rl_school ->{
                // Same visibility-based guard as in commit, so the school list is always opened
                // with an area once the area row is shown.
                if (mAreaLayout.visibility == View.VISIBLE && TextUtils.isEmpty(mAreaCode))
                    showToast("请先选择区域")
                else{
                    val intent = Intent(this@SelectAreaAndSchoolActivity, SchoolListPopupActivity().javaClass)
                    // This is an empty string when the area row is hidden.
                    intent.putExtra("area_code", mAreaCode)
                    intent.putExtra("have_all", haveAll)
                    startActivityForResult(intent, requestCodeChooseSchool)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed popup leaves the previous selection unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        when(requestCode){
            requestCodeChooseArea ->{
                // Both extras are read as Serializable and cast to String, so a missing extra
                // makes the cast throw.
                mAreaCode = data!!.getSerializableExtra("area_code") as String
                mAreaName.text = data.getSerializableExtra("area_name") as String
            }
            requestCodeChooseSchool ->{
                // The school popup returns a whole SchoolDetail under the key "school_code", and
                // both the code and the name are taken from it.
                val schoolDetail = data!!.getSerializableExtra("school_code") as SchoolDetail
                mSchoolCode = schoolDetail.schoolCode
                mSchoolName.text = schoolDetail.schoolName
            }
        }
    }
}
