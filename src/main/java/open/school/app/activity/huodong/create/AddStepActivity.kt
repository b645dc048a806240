/*
 * Lets the user build the list of steps for an activity and then publish it. The step list is
 * loaded from the server by activity id. A step is added by picking an index from a cached type
 * list. A step is deleted after a confirmation dialog, and edited on a screen chosen by its tool
 * type. Each request is sent with an int id; onNetworkResponse picks the parser for that id and
 * onNetworkSuccess branches on the same id. onAdapterClick stores the clicked row in mPosition and
 * mStepId, which the delete result reads later.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.activity.popup.create.ChooseStepTypeActivity
import open.school.app.adapter.huodong.create.AddStepAdapter
import open.school.app.bean.huodong.AddStepResponse
import open.school.app.bean.huodong.create.StepDetail
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.huodong.create.StepTypeListResponse
import open.school.app.post.huodong.create.AddStepRequest
import open.school.app.post.huodong.create.DeleteStepRequest
import open.school.app.post.huodong.create.GetStepListRequest
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * The int fields below tag each exeNetworkRequest call, so they must stay distinct; the same
 * values are matched in onNetworkResponse and onNetworkSuccess.
 */
class AddStepActivity : BaseRecyclerActivity<StepDetail>() {
    /**
     * 请求码
     */
    private val requestCodeStepType = 101

    /**
     * 获取环节类型请求
     */
    private val getStepType = 1

    /**
     * 获取环节列表
     */
    private val getStepList = 2

    /**
     * 删除环节
     */
    private val deleteStep = 3

    /**
     * 新增环节
     */
    private val addStep = 4

    /**
     * 发布活动
     */
    private val publishActivity = 5


    /**
     * 是否是编辑
     */
    private var mIsEdit = false

    /**
     * Stays -1 when the intent has no id, and getDataFromNet then skips loading because it
     * requires a positive id.
     */
    private var activityId = -1

    /**
     * Index of the row last clicked in the adapter; the delete success branch removes this row,
     * and does nothing while it is still -1.
     */
    private var mPosition = -1

    private var mStartDate = ""

    private var mEndDate = ""

    /**
     * Step id of the row last clicked, reused when the server answers a delete with error code
     * 1024 and the delete is offered again.
     */
    private var mStepId = -1

    private var mActivityName = ""

    /**
     * Only passed on to CreateSuccessActivity, where it decides whether the QR download button is
     * shown.
     */
    var mIsAllowApply = false

    override fun getContentHeaderViewId(): Int= R.layout.activity_add_step

    override fun getDataFromNet() {
        if (activityId>0){
            // View state 1 is set before loading; the getStepList branch of onNetworkSuccess sets
            // it back to 0.
            setViewState(1)
            exeNetworkRequest(getStepList, KotlinNetworkRequestFactory.getStepList(GetStepListRequest(activityId)))
        }
    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            activityId = intent.getIntExtra("activity_id", -1)
            mStartDate = intent.getStringExtra("start_date").toString()
            mActivityName =   intent.getStringExtra("activity_name").toString()
            mEndDate = intent.getStringExtra("end_date").toString()
            mIsEdit = intent.getBooleanExtra("is_edit", false)
            mIsAllowApply = intent.getBooleanExtra("is_allow_apply",false)
        }
    }

    override fun initTitleBar() {
        val view = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(view) {
            showQuitDialog()
        }
        titleBar.addTextViewMid("添加环节")
        val view2 = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        titleBar.addViewRight(view2) {
            commit()
        }
    }
    /**
     * Publishing needs at least one step, and every step must have a non-empty
     * completeConditionDesc; the first incomplete step stops the loop with a toast. The publish
     * request carries only the activity id, wrapped in GetStepListRequest.
     */
    private fun commit() {
        if (Utils.isEmpty(data)) {
            showToast("请至少添加一个环节")
            return
        }
        //判断环节完成条件是否完善
        for(item: StepDetail in data){
            if (TextUtils.isEmpty(item.completeConditionDesc)){
                ToastUtil.showToastCenter(this,"您尚未完善环节信息")
                return
            }
        }
        exeNetworkRequest(publishActivity, KotlinNetworkRequestFactory.publishActivity((GetStepListRequest(activityId))))
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return AddStepAdapter()
    }

    override fun setViewsValue() {
        super.setViewsValue()
        getDataFromNet()
        setOnClickListener(R.id.tv_add_step)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_add_step -> {
                //显示环节列表
                if (DataUtil.getStepTypeList() == null) {
                    //从网络获取环节类型
                    showLoadingDialog()
                    exeNetworkRequest(getStepType, KotlinNetworkRequestFactory.getStepTypeList())
                }
                else {
                    //弹出界面
                    startChooseStepType()
                }
            }
        }
    }

    /**
     * getStepList shares the addStep parser because both results are read as AddStepResponse.
     * publishActivity and deleteStep share one parser because both are read as StringResponse.
     */
    public override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return when (id) {
            getStepType -> KotlinJsonParser.parseStepTypeList(nr!!.text)
            addStep -> KotlinJsonParser.addStep(nr!!.text)
            getStepList -> KotlinJsonParser.addStep(nr!!.text)
            publishActivity -> KotlinJsonParser.deleteStep(nr!!.text)
            deleteStep -> KotlinJsonParser.deleteStep(nr!!.text)
            else -> KotlinJsonParser.parseStepTypeList(nr!!.text)
        }

    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        dismissLoadingDialog()
        if (id == getStepType) {
            val response = result as StepTypeListResponse
            if (response.success) {
                // An empty type list is not cached, so the next tap on the add button fetches it
                // again.
                if (response.data.isNullOrEmpty()) {
                    showToast("暂无环节类型")
                    return
                }
                DataUtil.setStepTypeList(response.data)
                startChooseStepType()
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == addStep) {
            val response = result as AddStepResponse
            if (response.success) {
                // After an add, the response's instance is handed to setData and redrawn, the same
                // display path used for the full step list.
                if (!Utils.isEmpty(response.data)) {
                    showToast("添加环节成功")
                    setData(response.instance)
                    invalidate()
                }
            } else {
                showToast(response.errorMsg)
            }
        }else if (id == deleteStep) {
            val response = result  as StringResponse
            if (response.success) {
                // Relies on onAdapterClick having stored the row before the delete dialog opened.
                if (mPosition != -1) {
                    showToast("删除环节成功")
                    data.removeAt(mPosition)
                    invalidate()
                }
            } else {
                // A first delete from a row is sent with hasActivity false. On error 1024 the
                // dialog reopens with the server's message, and confirming resends the delete for
                // the same step with hasActivity true.
                if (response.errorCode == 1024) {
                    showDeleteDialog(mStepId, response.errorMsg,true)
                }
                else {
                    showToast(response.errorMsg)
                }
            }
        }else if (id == getStepList) {
            setViewState(0)
            val response = result as AddStepResponse
            if (response.success) {
                if (!Utils.isEmpty(response.data)) {
                    setData(response.instance)
                    invalidate()
                }
            } else {
                showToast(response.errorMsg)
            }
        }else if (id == publishActivity) {
            val response = result as StringResponse
            if (response.success) {
               // On success it opens the success screen with the id, allow-apply flag and name. It
               // then publishes three global notifications and closes this screen.
               val intent = Intent(this, CreateSuccessActivity::class.java)
                intent.putExtra("activity_id",activityId)
                intent.putExtra("is_allow_apply",mIsAllowApply)
                intent.putExtra("activity_name",mActivityName)
                startActivity(intent)
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home)
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.post_activity_success)
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
                finish()
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * 弹出环节选择界面
     */
    private fun startChooseStepType() {
        startActivityForResult(ChooseStepTypeActivity::class.java, requestCodeStepType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as closing the picker without a choice, is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == requestCodeStepType) {
            //获取环节类型
            val position = data!!.getIntExtra("position", -1)
            if (position != -1) {
                val stepType = DataUtil.getStepTypeList()[position]
                //添加
                showLoadingDialog()
                val request = AddStepRequest(activityId, stepType.toolType, stepType.name)
                exeNetworkRequest(addStep, KotlinNetworkRequestFactory.addStep(request))
            }
        }
    }

    private fun showQuitDialog() {
        val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定退出添加环节吗？", "取消", "确定")
        dialog.setOnDialogClickListener {
            // Only click value 2 closes the screen; any other value leaves it open.
            if (it == 2) {
                finish()
            }
        }
        dialog.show()
    }
    private fun showDeleteDialog(id: Int, msg: String, hasActivity: Boolean) {
        var tempMsg = msg
        // Row deletes pass an empty message and get this default prompt; the 1024 retry passes the
        // server's message instead.
        if (TextUtils.isEmpty(msg)) {
            tempMsg = "确定删除环节吗？"
        }
        val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", tempMsg, "取消", "确定")
        dialog.setOnDialogClickListener {
            if (it == 2) {
                showLoadingDialog()
                val request = DeleteStepRequest(id, hasActivity)
                exeNetworkRequest(deleteStep, KotlinNetworkRequestFactory.deleteStep(request))
            }
        }
        dialog.show()
    }

    /**
     * On an error the loading dialog is closed, so the screen does not stay blocked.
     */
    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
    }

    /**
     * Position and step id are stored before the branch so that the delete result and a 1024 retry
     * can find the row later.
     */
    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        val stepDetail = getItem(position)
        mPosition = position
        mStepId = stepDetail.stepID
        when (view!!.id) {
            //编辑
            R.id.action_step_edit -> {
                val intent = Intent()
                // TaskLayoutActivity is the target when the tool type matches none of the branches
                // below.
                intent.setClass(this, TaskLayoutActivity::class.java)
                when (stepDetail.toolType) {
                    "EvaluateCourse" -> intent.setClass(this, CreateEvaluateCourseStepActivity::class.java)
                    "Homework" -> intent.setClass(this, TaskLayoutActivity::class.java)
                    "Sign" -> intent.setClass(this, SignStepActivity::class.java)
                    "InfoDescription"-> intent.setClass(this,InfoDescriptionActivity::class.java)
                    "MultSpeakerLive" -> intent.setClass(this, CreateLiveStepActivity::class.java)
                    "SubjectDiscussion" -> intent.setClass(this, InteractiveCommunicationStepActivity::class.java)
                }
                intent.putExtra("title", stepDetail.stepName)
                // Empty descriptions are sent as "", so the edit screen always receives a "des"
                // extra; completeConditionDesc below is handled the same way.
                if (!TextUtils.isEmpty(stepDetail.description)){
                    intent.putExtra("des", stepDetail.description)
                }
                else {
                    intent.putExtra("des", "")
                }
                intent.putExtra("start_date", mStartDate)
                intent.putExtra("end_date", mEndDate)
                intent.putExtra("tool_type", stepDetail.toolType)
                intent.putExtra("activity_id", activityId)
                intent.putExtra("step_id", stepDetail.stepID)
                intent.putExtra("position", mPosition)
                //完成条件
                if (!TextUtils.isEmpty(stepDetail.completeConditionDesc)){
                    intent.putExtra("completeConditionDesc", stepDetail.completeConditionDesc)
                }
                else {
                    intent.putExtra("completeConditionDesc", "")
                }
                startActivity(intent)

            }
            //删除
            R.id.action_step_delete -> showDeleteDialog(stepDetail.stepID, "", false)
        }
    }




    /**
     * Step screens post after_create_step when they finish, and this reloads the list so their
     * changes, including completion conditions checked by commit, show up.
     */
    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        if (type == GlobalNotifier.TNotifyType.after_create_step){
            getDataFromNet()
        }
    }

}
