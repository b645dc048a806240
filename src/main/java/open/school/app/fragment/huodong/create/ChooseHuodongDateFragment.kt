/*
 * Shows the term's months as a seven-column calendar grid and lets the user pick a start date and
 * an optional end date, then returns both as result extras. initData reads the term and any
 * earlier choice from the intent. setViewsValue builds the months with CalendarUtil, marks the
 * earlier choice and scrolls to it or to the current month. onChildItemClick moves between
 * selection states using the adapter's startPosition and endPosition, where 0 means unset,
 * together with the two date strings; onClick checks the choice and returns it.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx
import lib.self.bean.TreeBean
import lib.self.util.res.ResLoader
import lib.self.utils.TimeUtil

import open.school.app.R
import open.school.app.adapter.huodong.create.CalendarAdapter
import open.school.app.bean.huodong.create.Day
import open.school.app.bean.huodong.create.Month
import open.school.app.bean.huodong.create.TermInfo
import open.school.app.fragment.base.BaseTreeRecyclerFragment
import open.school.app.utils.CalendarUtil
import open.school.app.utils.DataUtil

/**
 * 选择活动日期
 */
class ChooseHuodongDateFragment : BaseTreeRecyclerFragment<Month, Day>() {
    /**
     * Assigned in initAdapter. setViewsValue and the click handlers read and write its
     * startPosition and endPosition, so they rely on initAdapter having run first.
     */
    private lateinit var mCalendarAdapter :CalendarAdapter
    private lateinit var mTermInfo      : TermInfo  // 学期
    private lateinit var mStartDate     : String    // 活动开始时间
    private lateinit var mEndDate       : String    // 活动结束时间

    override fun initData() {
        // The cast throws if the "term_info" extra is missing or is another type.
        mTermInfo   = intent.getSerializableExtra("term_info") as TermInfo
        // A missing extra becomes "", so the isEmpty checks treat it as no chosen date.
        mStartDate  = intent.getStringExtra("start_date") ?: ""  // 选择的 开始日期
        mEndDate    = intent.getStringExtra("end_date") ?: ""    // 选择的 结束日期
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))

        // 按学期起止时间生成月历
        val startTime = TimeUtil.dateToYMDDigital(mTermInfo.startTime)
        val endTime = TimeUtil.dateToYMDDigital(mTermInfo.endTime)
        val list = CalendarUtil.getEffectiveMonth(startTime, endTime)
        setData(list)

        // 找到 起始时间 点
        val position = getDatePosition(list!!, mStartDate)
        // getDatePosition returns 0 only for an empty date and otherwise adds at least 1, so 0
        // here means no start date was passed in.
        if (position != 0) {
            // 设置开始时间
            val day = getRealItem(position) as Day
            day.subTitle = "开始"
            // 设置结束时间
            val end = getDatePosition(list, mEndDate)
            // 开始和结束不是同一天时才标记结束
            if (end != position) {
                val day2 = getRealItem(end) as Day
                day2.subTitle = "结束"
            }
            // 记录点
            mCalendarAdapter.startPosition = position
            // Storing both positions lets onClick and onChildItemClick see the restored selection
            // as their starting state.
            mCalendarAdapter.endPosition = end
            // 直接移到 起始时间 点
            smoothScrollToPosition(position)
        } else {
            // 默认定位到当前月
            var currentMonthPosition = -1
            val total = count
            if (total > 0) {
                for (i in 0 until total) {
                    val item = getItem(i)
                    if (item != null) {
                        if (item.isCurrentMonth) {
                            currentMonthPosition = i
                            break
                        }
                    }
                }
            }
            if (currentMonthPosition > -1) {
                // The target is the adapter position of the current month's header plus 50 rows.
                smoothScrollToPosition(mCalendarAdapter.getItemPosition(getItem(currentMonthPosition)) + 50)
            }
        }

        // 刷新
        invalidate()
        mCalendarAdapter.data

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun onClick(v: View?) {
        // 确定：返回选择的开始和结束日期
        if (TextUtils.isEmpty(mStartDate)) {
            showToast("请选择活动日期哦~")
            return
        }
        // 保存开始日期的位置
        DataUtil.setStartDatePosition(mCalendarAdapter.startPosition)
        // 未选结束日期时，结束日期等于开始日期
        if (TextUtils.isEmpty(mEndDate)) {
            // If only "2024-05-03" was picked as the start, both extras come back as that same
            // date.
            mEndDate = mStartDate
        }
        val intent = Intent()
        intent.putExtra("start_date", mStartDate)
        intent.putExtra("end_date", mEndDate)
        activity!!.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getContentHeaderViewId(): Int {
        return R.layout.fragment_choose_huodong_date_header
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(activity, 7)
        // A Month header spans all seven columns and each Day takes one, so each grid row holds
        // seven day cells under its month header.
        layoutManager.spanSizeLookup= object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getRealItem(position) is Month) {
                    7
                } else 1
            }
        }
        return layoutManager
    }

    override fun initAdapter(): MultiTreeRecyclerAdapterEx<out TreeBean<*>?, *, *>? {
        mCalendarAdapter= CalendarAdapter()
        mCalendarAdapter.singleChoose = false
        return mCalendarAdapter
    }

    override fun onChildItemClick(view: View?, position: Int, parentPosition: Int, childPosition: Int) {
        val item = getItem(parentPosition)
        val itemDay = getChildItem(parentPosition, childPosition)
        // 限制规则
        if (!itemDay.enable) {
            showToast("不在学期内哦")
            return
        }
        // 拿出记录的点
        val startPosition = mCalendarAdapter.startPosition
        var endPosition = mCalendarAdapter.endPosition

        // 如果 开始 结束点都没有
        if (startPosition == 0 && endPosition == 0) {
            itemDay.subTitle = "开始"
            // 记录开始
            mCalendarAdapter.startPosition = position
            mStartDate = CalendarUtil.getChooseFormatDate(item.year, item.month, itemDay.day.toInt())
        }
        // 开始点有了，结束点没有
        else if (startPosition > 0 && endPosition == 0) {
            // 连续开始两次，修改开始
            if (position == startPosition) {
                itemDay.subTitle = "开始"
                // 记录开始
                mCalendarAdapter.startPosition = position
                mStartDate = CalendarUtil.getChooseFormatDate(item.year, item.month, itemDay.day.toInt())
            }
            // 点了个比 开始点 更早的时间
            // 就记录 结束点 为 开始点
            else if (position < startPosition) {
                val start = getRealItem(startPosition) as Day
                start.subTitle = "结束"
                mCalendarAdapter.endPosition = mCalendarAdapter.startPosition
                mEndDate = mStartDate
                // 修改开始点
                itemDay.subTitle = "开始"
                // 记录开始
                mCalendarAdapter.startPosition = position
                mStartDate = CalendarUtil.getChooseFormatDate(item.year, item.month, itemDay.day.toInt())
            }
            else {
                // 结束日期早于今天时提示
                if (CalendarUtil.getChooseDate(item.year, item.month, itemDay.day.toInt()) < CalendarUtil.getTodayDate()) {
                    showToast("结束日期早于当前日期，成员将无法完成活动")
                }
                // 记录结束
                mEndDate = CalendarUtil.getChooseFormatDate(item.year, item.month, itemDay.day.toInt())
                itemDay.subTitle = "结束"
                mCalendarAdapter.endPosition = position
            }
        }
        // 如果 开始 结束点都有
        else {
            // 去掉原来的开始点
            val start = getRealItem(startPosition) as Day
            start.subTitle = ""
            // 去掉原来的结束点
            val end = getRealItem(endPosition) as Day
            end.subTitle = ""
            itemDay.subTitle = "开始"
            // 重置标志点
            mCalendarAdapter.startPosition = position
            mCalendarAdapter.endPosition = 0
            // 重置 开始 结束时间
            mStartDate = CalendarUtil.getChooseFormatDate(item.year, item.month, itemDay.day.toInt())
            mEndDate = ""
        }
        // 刷新
        invalidate()
    }


    ///////////////////////////////////////////////////////////////////////////
    // 内部方法
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 根据日期获取在列表中的 position
     */
    fun getDatePosition(dateList: ArrayList<Month>, date: String): Int {
        // Returning 0 matches the adapter's "unset" position, so callers can test for no date with
        // a plain comparison to 0.
        if (TextUtils.isEmpty(date)) {
            return 0
        }

        var monthPosition = 0
        var dayPosition = 0
        val year = CalendarUtil.getYear(date)
        val month = CalendarUtil.getMonth(date)
        // Day entries are matched as text, so the day number is turned into a string before the
        // comparison.
        val day = CalendarUtil.getDay(date).toString()
        for (i in dateList.indices) {
            val calendar = dateList[i]
            if (calendar.year == year && calendar.month == month) {
                for (j in 0 until calendar.day.size) {
                    val dayEntry = calendar.day[j]
                    if (dayEntry.day == day) {
                        dayPosition = j
                        break
                    }
                }
                break
            } else {
                // 逐个月历累加
                monthPosition += calendar.day.size + 1
            }
        }
        // The +1 skips the target month's own header. Example: the first month has 31 day entries
        // and the date is day index 2 of the second month, so monthPosition = 32 and the result is
        // 32 + 2 + 1 = 35. If no month matches, the result points one past the whole list.
        return monthPosition + dayPosition + 1
    }
}
