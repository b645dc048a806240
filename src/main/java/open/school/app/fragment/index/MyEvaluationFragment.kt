/*
 * Shows the user's evaluation list under a header that summarises whether the evaluation standard
 * is met and how many evaluations are done. getDataFromNet sends two requests. Request 0 is the
 * list: it is parsed by parseNetworkResponse, and then the onNetworkSuccess override here shows or
 * hides the header's empty layout. Request 1 fetches the summary and has its own listener, which
 * writes to the header's status and count views. Those views are lateinit fields bound in
 * getHeaderView, so the header must be inflated before either response arrives. An
 * after_commit_task global notification sends both requests again.
 */
package open.school.app.fragment.index

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.index.EvaluationDetailActivity
import open.school.app.adapter.index.EvaluationAdapter
import open.school.app.bean.ability.EvaluationInfoResponse
import open.school.app.bean.index.Evaluation
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class MyEvaluationFragment : BaseSRRecyclerFragment<Evaluation>() {

    /**
     * All four lateinit header views are assigned only in getHeaderView; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mStandardStatus: TextView

    private lateinit var mStandardResult: TextView

    private lateinit var mEmptyDes: TextView

    private lateinit var mEmptyLayout: LinearLayout

    override fun parseNetworkResponse(
        what: Int,
        text: String?
    ): IListResponse<Evaluation> {
        return KotlinJsonParser.parseEvaluationList(text!!) as IListResponse<Evaluation>
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return EvaluationAdapter()
    }

    override fun getHeaderView(): View {
        // Inflated without a parent, then the four header fields are bound from it.
        val headerView = View.inflate(activity, R.layout.my_evaluation_header_view, null)
        mStandardStatus = headerView.findViewById(R.id.tv_standard_status)
        mStandardResult = headerView.findViewById(R.id.tv_standard_result)
        mEmptyDes = headerView.findViewById(R.id.empty_tv_tip)
        mEmptyLayout = headerView.findViewById(R.id.empty_layout)
        return headerView
    }

    override fun useLazyLoad(): Boolean {
        return true
    }

    override fun getDataFromNet() {
        // The request variable is reused. The list request goes out first with id 0, then the
        // summary request with id 1 and its own listener below.
        var request = KotlinNetworkRequestFactory.getEvaluationList()
        exeNetworkRequest(0, request)
        request = NetworkRequestFactory.getStudentEvaluationInfo()
        exeNetworkRequest(
            1,
            request,
            object : NetworkListener {
                override fun onNetworkResponse(
                    id: Int,
                    nr: NetworkResponse?
                ): Any {
                    // nr!! throws if the network response is null; otherwise its text is parsed
                    // into an EvaluationInfoResponse.
                    return KotlinJsonParser.parseStudentEvaluationInfo(nr!!.text)
                }

                // Errors are ignored, so the header keeps whatever text it already had.
                override fun onNetworkError(id: Int, error: NetError?) {
                }

                override fun onNetworkSuccess(id: Int, result: Any?) {
                    // The cast, then response!!, throws if the parsed result is null.
                    val response = result as EvaluationInfoResponse?
                    if (response!!.success) {
                        // evalState true sets the "standard met" text in green; false sets the
                        // "not met" text in orange.
                        if (response.instance.evalState) {
                            mStandardStatus.text = "已达标"
                            mStandardStatus.setTextColor(
                                ColorStateList.valueOf(
                                    Color.parseColor(
                                        "#ff00bb72"
                                    )
                                )
                            )
                        } else {
                            mStandardStatus.text = "未达标"
                            mStandardStatus.setTextColor(
                                ColorStateList.valueOf(
                                    Color.parseColor(
                                        "#fffd6b25"
                                    )
                                )
                            )
                        }
                        // Shows completed versus planned evaluations, e.g. evalNum 3 and
                        // planEvalNum 5 give "3/5".
                        mStandardResult.text = response.instance.evalNum.toString() + "/" + response.instance.planEvalNum
                    } else {
                        // On a failed response only the server's errorMsg is shown; the status and
                        // count views stay unchanged.
                        showToast(response.errorMsg)
                    }
                }

                override fun onNetworkProgress(
                    id: Int,
                    progress: Float,
                    totalSize: Long
                ) {
                }
            })
    }

    /**
     * Runs the base handling first, then checks the loaded list. If it is empty, the header's
     * empty layout is shown with a term-dependent message built around Utils.getAbilityString();
     * otherwise that layout is hidden.
     */
    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (Utils.isEmpty(data)) {
            showView(mEmptyLayout)
            if (UserInfoUtil.isNewestTerm()) {
                mEmptyDes.text = "请去电脑上选择教师" + Utils.getAbilityString()
            } else {
                mEmptyDes.text = "当前不在选择" + Utils.getAbilityString() + "时间范围内"
            }
        } else {
            goneView(mEmptyLayout)
        }

    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        if (type == GlobalNotifier.TNotifyType.after_commit_task) {
            // Sends both the list and the summary requests again, so the header is refreshed along
            // with the list.
            getDataFromNet()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // An item with state 0 that was never submitted only shows a deadline-passed toast,
            // and the detail screen is not opened.
            if (item.state == 0 && !item.submitState) {
                showToast("已过截止提交时间")
                return
            }
            // Passes the tapped view and the item's ability point name to Utils.sensorsData before
            // navigating.
            Utils.sensorsData(view, item.abilityPointName)
            val intent = Intent(activity, EvaluationDetailActivity::class.java)
            // The detail screen gets studentAbilityPointID under "id", the item's own id under
            // "student_ability_point_id", and its state.
            intent.putExtra("id", item.studentAbilityPointID)
            intent.putExtra("student_ability_point_id", item.id)
            intent.putExtra("state", item.state)
            startActivity(intent)
        }

    }
}
