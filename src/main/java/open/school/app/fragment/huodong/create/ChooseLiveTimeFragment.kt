/*
 * Shows a month calendar and two wheel pickers so the user can choose a live date and a start and
 * end time inside the range given by the intent extras. Months are full-width header rows with
 * their days as children in a seven-column grid. Tapping an enabled day sets mLiveDate and the
 * adapter's single chosen position, and the pickers keep the end position at or after the start.
 * Confirming saves the day and picker positions in DataUtil so setViewsValue can show them again
 * on the next visit, then returns the date and both time strings with RESULT_OK.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.adapter.huodong.create.CalendarAdapter
import open.school.app.bean.huodong.create.Day
import open.school.app.bean.huodong.create.Month
import open.school.app.fragment.base.BaseTreeRecyclerFragment
import open.school.app.utils.CalendarUtil
import open.school.app.utils.DataUtil
import open.school.app.views.WheelPicker

class ChooseLiveTimeFragment : BaseTreeRecyclerFragment<Month, Day>(),
    WheelPicker.OnItemSelectedListener {

    override fun getContentViewId(): Int = R.layout.fragment_choose_live_time

    private lateinit var mStartDate: String
    private lateinit var mEndDate: String
    private lateinit var mLiveDate: String //当前选择的直播日期
    private lateinit var mTitle: String


    override fun initData() {
        mStartDate = intent.getStringExtra("start_date").toString()
        mEndDate = intent.getStringExtra("end_date").toString()
        mLiveDate = intent.getStringExtra("live_date").orEmpty()
        mTitle = intent.getStringExtra("title").orEmpty()
        // With no preset date, the default is today if the range start is already past, otherwise
        // the range start. CalendarUtil compares the dates as integers.
        if (TextUtils.isEmpty(mLiveDate)) {
            mLiveDate =
                if (CalendarUtil.getTodayDate() > CalendarUtil.dateToInt(mStartDate)) CalendarUtil.getTodayDateFormat() else mStartDate
        }
    }

    private lateinit var mPickerStart: WheelPicker //开始时间
    private lateinit var mPickerEnd: WheelPicker //结束时间
    private lateinit var mTopTitle: TextView
    private lateinit var mBottomTitle: TextView
    override fun findViews() {
        super.findViews()
        mPickerStart = findViewById(R.id.live_time_picker_start)
        mPickerEnd = findViewById(R.id.live_time_picker_end)
        mTopTitle = findViewById(R.id.tv_select_time)
        mBottomTitle = findViewById(R.id.title_time)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))

        mTopTitle.text = "选择" + mTitle + "时间"
        mBottomTitle.text = mTitle + "时间"
        //不能小于今天
        if (CalendarUtil.getTodayDate() > CalendarUtil.dateToInt(mStartDate))
            mStartDate = CalendarUtil.getTodayDateFormat()
        setData(CalendarUtil.getEffectiveMonth(mStartDate, mEndDate))

        //回显
        if (DataUtil.getChooseDatePosition() != 0) {
            mCalendarAdapter.choosePosition = DataUtil.getChooseDatePosition()
            mStartPosition = DataUtil.getStartTimePosition()
            mEndPosition = DataUtil.getEndTimePosition()

            mPickerStart.setSelectedItemPosition(mStartPosition)
            mPickerEnd.setSelectedItemPosition(mEndPosition)
        }

        invalidate()

        mPickerStart.setOnItemSelectedListener(this)
        mPickerEnd.setOnItemSelectedListener(this)

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    /**
     * Both pickers default to index 18 until the user scrolls or saved positions are restored.
     */
    private var mStartPosition = 18
    private var mEndPosition = 18

    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        if (picker == mPickerStart) {
            mStartPosition = position
        } else {
            mEndPosition = position
        }
        // Whichever wheel moved, the end is raised to the start when it falls behind. For example,
        // start 20 with end 18 moves the end wheel to 20.
        if (mStartPosition > mEndPosition) {
            mPickerEnd.setSelectedItemPosition(mStartPosition)
            mEndPosition = mStartPosition
        }
    }

    override fun onClick(v: View) {
        if(TextUtils.isEmpty(mLiveDate)){
            showToast("请选择直播日期")
            return
        }

        //回写到选择时间页面
        DataUtil.setChooseDatePosition(mCalendarAdapter.choosePosition)
        DataUtil.setStartTimePosition(mStartPosition)
        DataUtil.setEndTimePosition(mEndPosition)

        val intent = Intent()
        intent.putExtra("live_date", mLiveDate)
        // Returns the wheel's item text at the kept positions, not the indices.
        intent.putExtra("live_start_time", mPickerStart.getItem(mStartPosition))
        intent.putExtra("live_end_time", mPickerEnd.getItem(mEndPosition))
        requireActivity().setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onChildItemClick(
        view: View?,
        position: Int,
        parentPosition: Int,
        childPosition: Int
    ) {

        val monthPosition = getItem(parentPosition)
        val day = getChildItem(parentPosition, childPosition)
        if (!day.enable) {
            showToast("不在活动时间内哦")
            return
        }

        // The position here is the adapter's flat row index, the same value stored as
        // choosePosition, so tapping the already chosen day does nothing.
        if (mCalendarAdapter.choosePosition == position) {
            return
        }

        // Builds the date from the parent month's year and month and the child's day text
        // converted to Int.
        mLiveDate = CalendarUtil.getChooseFormatDate(monthPosition.year, monthPosition.month, day.day!!.toInt())
        mCalendarAdapter.choosePosition = position
        invalidate()
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(
            activity, Calendar.DAY_OF_WEEK
        )
        // Month rows take all seven spans and each day takes one, so every week fills exactly one
        // grid row.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getRealItem(position) is Month)
                    Calendar.DAY_OF_WEEK
                else
                    1
            }
        })
        return gridLayoutManager
    }

    private lateinit var mCalendarAdapter: CalendarAdapter

    override fun initAdapter(): MultiTreeRecyclerAdapterEx<*, *, *> {
        mCalendarAdapter = CalendarAdapter()
        // Only one day can be marked at a time, tracked through choosePosition.
        mCalendarAdapter.singleChoose = true
        return mCalendarAdapter
    }
}
