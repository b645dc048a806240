/*
 * Shows one evaluation statistic as a header of hour totals and a progress percentage above a list
 * of ability-point rows. newInstance stores the AcademicStatisticsInstance that every later step
 * reads, and setViewsValue fills nothing while it is unset. setViewsValue fills the header from
 * that instance. It then either shows the instance's list directly or calls getDataFromNet, whose
 * success handler may append rows with IDs -101 and -102 before passing the list to setData.
 * onAdapterClick sends a row's action_complete button to PlusTeacherCapabilityAssessmentActivity,
 * picking a "position" extra from the row ID.
 */
package open.school.app.fragment.statistics

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity
import open.school.app.adapter.statistic.AcademicStatisticsEvaluationAdapter
import open.school.app.bean.ability.EvaluationInfoResponse
import open.school.app.bean.statistic.AcademicStatisticsInstance
import open.school.app.bean.statistic.UserAbilityResult
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

class AcademicStatisticsEvaluationItemFragment : BaseRecyclerFragment<UserAbilityResult>() {

    companion object {
        /**
         * The instance is assigned to the field directly rather than passed through fragment
         * arguments, and the result is typed as a plain Fragment.
         */
        fun newInstance(instance: AcademicStatisticsInstance): Fragment {
            return AcademicStatisticsEvaluationItemFragment()
                    .also { it.mInstance = instance }
        }
    }

    private lateinit var mTvProgress: TextView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mTvAlreadyGet: TextView
    private lateinit var mTvTotalHours: TextView
    private lateinit var mTvTitle: TextView

    /**
     * This is shared, mutable state: the network handler changes its userAbilityResult list in
     * place, so any added rows stay in the instance's own list.
     */
    private lateinit var mInstance: AcademicStatisticsInstance


    /**
     * Sends request id 1. Parsing happens in onNetworkResponse, and the typed result arrives in
     * onNetworkSuccess. Errors and progress are ignored, so a failed request leaves the list as it
     * was.
     */
    override fun getDataFromNet() {
        exeNetworkRequest(1, NetworkRequestFactory.getStudentEvaluationInfo(), object : NetworkListener {
            override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
                // nr is forced non-null, so a null response throws here.
                return KotlinJsonParser.parseStudentEvaluationInfo(nr!!.text)
            }

            override fun onNetworkSuccess(id: Int, result: Any?) {
                val response = result as EvaluationInfoResponse
                if (response.success) {
                    // The -101 row is added only when commentState is false, planCommentEvoNum is
                    // positive and "Mobile0502" is in the permission list.
                    if ((!response.instance.commentState) && mInstance.planCommentEvoNum > 0 && Utils.checkPermissionInList("Mobile0502")){
                        // When the list is empty it is first replaced by a new list; the row is
                        // then appended unless it is already present.
                        if (Utils.isEmpty(mInstance.userAbilityResult)){
                            mInstance.userAbilityResult = ArrayList()
                        }
                        if (mInstance.userAbilityResult.none { it.abilityPointID == -101 }){
                            mInstance.userAbilityResult.add(UserAbilityResult(-101,"评价他人能力点","",1))
                        }
                    }
                    // The -102 row uses the same state and plan-count checks, but without the
                    // permission test.
                    if ((!response.instance.readState) && mInstance.planReadEvoNum > 0){
                        if (Utils.isEmpty(mInstance.userAbilityResult)){
                            mInstance.userAbilityResult = ArrayList()
                        }
                        if (mInstance.userAbilityResult.none { it.abilityPointID == -102 }){
                            mInstance.userAbilityResult.add(UserAbilityResult(-102,"查看他人能力点","",1))
                        }
                    }
                    // Runs on every success, even when no row was added, so the shown list always
                    // comes from the instance.
                    setData(mInstance.userAbilityResult)
                    invalidate()
                } else {
                    showToast(response.errorMsg)
                }
            }

            override fun onNetworkError(id: Int, error: NetError?) {}

            override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {}
        })
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = AcademicStatisticsEvaluationAdapter()

    /**
     * The lateinit header views are assigned only here, so setViewsValue can read them only after
     * this header has been built.
     */
    override fun getHeaderView(): View {
        val headerView = layoutInflater.inflate(R.layout.fragment_academic_statistics_item, null)
        mTvTitle = headerView.findViewById(R.id.tv_title)
        mTvProgress = headerView.findViewById(R.id.tv_progress)
        mProgressBar = headerView.findViewById(R.id.person_statistics_progress_rate)
        mTvAlreadyGet = headerView.findViewById(R.id.tv_already_get)
        mTvTotalHours = headerView.findViewById(R.id.tv_total_hours)
        return headerView
    }


    override fun setViewsValue() {
        super.setViewsValue()
        recyclerView.setBackgroundColor(Color.rgb(255, 255, 255))
        if (::mInstance.isInitialized) {
            // The percent is truncated toward zero. For example, 7.5 earned over 10.0 qualified
            // gives 75. A qualified period of 0.0 yields 0 and hides the progress views, which
            // avoids dividing by zero. Earning more than the qualified period gives a value above
            // 100.
            val percent = if (mInstance.qualifiedPeriod == 0.0) {
                0
            } else {
                (mInstance.evaluationGetPeriod * 100 / mInstance.qualifiedPeriod).toInt()
            }
            if (mInstance.qualifiedPeriod == 0.0) {
                goneView(mTvProgress)
                goneView(mProgressBar)
            } else {
                showView(mTvProgress)
                showView(mTvProgress)
                mTvProgress.text = "$percent%"
                mProgressBar.progress = percent
            }
            mTvAlreadyGet.text = Utils.formatValue(mInstance.evaluationGetPeriod.toString())
            mTvTotalHours.text = Utils.formatValue(mInstance.evaluationTopPeriod.toString())
            // With no planned comment or read tasks, neither synthetic row can apply, so the local
            // list is used without a request. An empty list is replaced by a new empty one and the
            // empty view is shown.
            if (mInstance.planCommentEvoNum <= 0 && mInstance.planReadEvoNum <= 0){
                if (Utils.isEmpty(mInstance.userAbilityResult)){
                    mInstance.userAbilityResult = ArrayList()
                    showEmptyView()
                }else{
                    setData(mInstance.userAbilityResult)
                    invalidate()
                }
            }else{
                // In this case the list comes from the success handler in getDataFromNet.
                getDataFromNet()
            }
        }

    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        //去完成
        when (view!!.id){
            R.id.action_complete -> {
                // Row -101 always sends position 1. Row -102 sends position 2 only with
                // "Mobile0502" and position 1 otherwise. Any other row opens the activity with no
                // extra.
                when (getItem(position).abilityPointID){
                    -101 -> {
                        val intent = Intent(activity,PlusTeacherCapabilityAssessmentActivity::class.java)
                        intent.putExtra("position",1)
                        startActivity(intent)
                    }
                    -102 -> {
                        val intent = Intent(activity,PlusTeacherCapabilityAssessmentActivity::class.java)
                        if (Utils.checkPermissionInList("Mobile0502")){
                            intent.putExtra("position",2)
                        }else{
                            intent.putExtra("position",1)
                        }
                        startActivity(intent)
                    }
                    else -> {startActivity(PlusTeacherCapabilityAssessmentActivity::class.java)
                    }
                }
            }
        }
    }

    override fun getEmptyView(): View {
        // The message text is fixed and is built by Utils.getEmptyViewWithSpace with the hosting
        // activity.
        return Utils.getEmptyViewWithSpace(activity,"您还未选择能力点，请登录电脑端选择",1800,false)
    }
}
