/*
 * Shows a popup with up to five cascading wheels for picking an area from a tree fetched over the
 * network, and returns the chosen area's code and space-joined name path. setViewsValue sends the
 * request. onNetworkResponse parses it, and onNetworkSuccess keeps the tree and builds the first
 * wheel. Each builder fills its wheel, resets it to index 0 and calls the next builder, until a
 * level has no children; that level then sets count and hides the wheels below it. Selecting on a
 * wheel stores its position and rebuilds the levels below it, and submit reads count levels of the
 * stored positions.
 */
package open.school.app.activity.popup

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.network.bean.NetworkResponse
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.common.AreaDetail
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.MultiAreaListResponse
import open.school.app.utils.Utils
import open.school.app.views.WheelPicker

class MultistageAreaListActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {
    /**
     * Read from the "type" extra, and it only selects the first argument of the request; the
     * default -1 matches no branch, so no request is sent.
     */
    private var selectType = -1
    private var mHaveAll = 0

    /**
     * One list of names per wheel, cleared and refilled each time the level above it is rebuilt.
     */
    private val mFirstList: MutableList<String> = ArrayList()
    private val mSecondList: MutableList<String> = ArrayList()
    private val mThirdList: MutableList<String> = ArrayList()
    private val mFourthList: MutableList<String> = ArrayList()
    private val mFifthList: MutableList<String> = ArrayList()

    /**
     * Indexes into the current children of each level, read by the deeper builders and by submit;
     * positions of hidden wheels may be stale, but submit reads only the first count of them.
     */
    private var mFirstPosition = 0
    private var mSecondPosition = 0
    private var mThirdPosition = 0
    private var mFourthPosition = 0
    private var mFifthPosition = 0

    private lateinit var mPickerOne: WheelPicker
    private lateinit var mPickerTwo: WheelPicker
    private lateinit var mPickerThree: WheelPicker
    private lateinit var mPickerFour: WheelPicker
    private lateinit var mPickerFive: WheelPicker

    /**
     * Assigned only when a response succeeds; submit reads it only when count is above 0, and
     * count is set only after assignment.
     */
    private lateinit var mAreaList: List<AreaDetail>

    // number of area levels currently shown in the pickers
    private var count = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_multistage_area_list
    }

    override fun findViews() {
        mPickerOne = findViewById(R.id.picker_one)
        mPickerTwo = findViewById(R.id.picker_two)
        mPickerThree = findViewById(R.id.picker_three)
        mPickerFour = findViewById(R.id.picker_four)
        mPickerFive = findViewById(R.id.picker_five)
    }

    /**
     * Missing extras leave the defaults -1 and 0.
     */
    override fun initData() {
        if (intent != null) {
            selectType = intent.getIntExtra("type", -1)
            mHaveAll = intent.getIntExtra("have_all", 0)
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)

        mPickerOne.onItemSelectedListener = this
        mPickerTwo.onItemSelectedListener = this
        mPickerThree.onItemSelectedListener = this
        mPickerFour.onItemSelectedListener = this
        mPickerFive.onItemSelectedListener = this

        // Types 0, 1 and 3 share the first argument 0, and type 2 uses 1; with any other type the
        // wheels stay empty, count stays 0 and submit returns two empty strings.
        when (selectType) {
            0, 1, 3 -> exeNetworkRequest(0, NetworkRequestFactory.getAllMultiAreaList(0, mHaveAll))
            2 -> exeNetworkRequest(0, NetworkRequestFactory.getAllMultiAreaList(1, mHaveAll))
        }
    }

    /**
     * A null response throws here through the non-null assertion instead of being parsed.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return KotlinJsonParser.parseMultiAreaList(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // A failed response shows its message and closes the popup without setting a result.
        result as MultiAreaListResponse
        if (result.success) {
            mAreaList = result.data
            createWheelDate()
        } else {
            showToast(result.errorMsg)
            finish()
        }
    }

    /**
     * An empty tree returns with count 0, so submit then returns empty strings. The cascade starts
     * with index 0, which matches the initial mFirstPosition of 0.
     */
    private fun createWheelDate() {
        if (Utils.isEmpty(mAreaList)) {
            return
        }
        showView(mPickerOne)
        count = 1
        mFirstList.clear()
        for (areaDetail in mAreaList) {
            mFirstList.add(areaDetail.areaName)
        }
        mPickerOne.data = mFirstList
        getSecondListData(0)
    }

    private fun getSecondListData(position: Int) {
        mSecondList.clear()
        // A leaf at this level ends the cascade. The pickers below are hidden, and count drops back
        // to this depth so submit returns this level.
        if (Utils.isEmpty(mAreaList[position].childAreas)) {
            goneView(mPickerTwo)
            goneView(mPickerThree)
            goneView(mPickerFour)
            goneView(mPickerFive)
            count = 1
            return
        }
        for (areaDetail in mAreaList[position].childAreas) {
            mSecondList.add(areaDetail.areaName)
        }
        // The wheel and its stored position are reset before the next builder runs, because
        // getFourthListData reads mSecondPosition; without this it would index the old position
        // into the new child list and could go out of range.
        mPickerTwo.data = mSecondList
        mPickerTwo.selectedItemPosition = 0
        mSecondPosition = 0
        showView(mPickerTwo)
        count = 2
        getThirdListData(0)
    }

    private fun getThirdListData(position: Int) {
        mThirdList.clear()
        // Outer levels are indexed by the stored positions, and only the level being built uses
        // the argument. The stored positions change in onItemSelected and when their wheel is
        // reset, so they must already refer to valid entries of the current parents.
        if (Utils.isEmpty(mAreaList[mFirstPosition].childAreas[position].childAreas)) {
            goneView(mPickerThree)
            goneView(mPickerFour)
            goneView(mPickerFive)
            count = 2
            return
        }
        for (areaDetail in mAreaList[mFirstPosition].childAreas[position].childAreas) {
            mThirdList.add(areaDetail.areaName)
        }
        mPickerThree.data = mThirdList
        mPickerThree.selectedItemPosition = 0
        mThirdPosition = 0
        showView(mPickerThree)
        count = 3
        getFourthListData(0)
    }

    private fun getFourthListData(position: Int) {
        mFourthList.clear()
        // For example, take a tree P > C > D where D has no children. Building from P reaches
        // count 3, then hides wheels four and five here, so submit returns D's code and the name
        // "P C D".
        if (Utils.isEmpty(mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[position].childAreas)) {
            goneView(mPickerFour)
            goneView(mPickerFive)
            count = 3
            return
        }
        for (areaDetail in mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[position].childAreas) {
            mFourthList.add(areaDetail.areaName)
        }
        mPickerFour.data = mFourthList
        mPickerFour.selectedItemPosition = 0
        mFourthPosition = 0
        showView(mPickerFour)
        count = 4
        getFifthListData(0)
    }

    private fun getFifthListData(position: Int) {
        mFifthList.clear()
        if (Utils.isEmpty(mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[position].childAreas)) {
            goneView(mPickerFive)
            count = 4
            return
        }
        for (areaDetail in mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[position].childAreas) {
            mFifthList.add(areaDetail.areaName)
        }
        mPickerFive.data = mFifthList
        mPickerFive.selectedItemPosition = 0
        mFifthPosition = 0
        showView(mPickerFive)
        count = 5
    }

    /**
     * The click tracking at the end runs for every click, and for submit it runs after finish.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.popup_tv_submit -> {
                var areaCode: String? = ""
                var areaName: String? = ""
                // count picks how deep submit reads: the code comes from the deepest visible
                // level, and the name joins every level from the root with single spaces. With
                // count 2 and positions 1 and 0, the code is mAreaList[1].childAreas[0].areaCode.
                when (count) {
                    1 -> {
                        areaCode = mAreaList[mFirstPosition].areaCode
                        areaName = mAreaList[mFirstPosition].areaName
                    }
                    2 -> {
                        areaCode = mAreaList[mFirstPosition].childAreas[mSecondPosition].areaCode
                        areaName = mAreaList[mFirstPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].areaName
                    }
                    3 -> {
                        areaCode = mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].areaCode
                        areaName = mAreaList[mFirstPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].areaName
                    }
                    4 -> {
                        areaCode = mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[mFourthPosition].areaCode
                        areaName = mAreaList[mFirstPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[mFourthPosition].areaName
                    }
                    5 -> {
                        areaCode = mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[mFourthPosition].childAreas[mFifthPosition].areaCode
                        areaName = mAreaList[mFirstPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[mFourthPosition].areaName + " " +
                                mAreaList[mFirstPosition].childAreas[mSecondPosition].childAreas[mThirdPosition].childAreas[mFourthPosition].childAreas[mFifthPosition].areaName
                    }
                }
                val intent = Intent()
                intent.putExtra("area_code", areaCode)
                intent.putExtra("area_name", areaName)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Each branch stores its position before rebuilding, because the deeper builders index outer
     * levels through the stored positions rather than the argument.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        if (picker == mPickerOne) {
            mFirstPosition = position
            getSecondListData(position)
        } else if (picker == mPickerTwo) {
            mSecondPosition = position
            getThirdListData(position)
        } else if (picker == mPickerThree) {
            mThirdPosition = position
            getFourthListData(position)
        } else if (picker == mPickerFour) {
            mFourthPosition = position
            getFifthListData(position)
        } else if (picker == mPickerFive) {
            // The fifth wheel has no level below it, so only its position is stored.
            mFifthPosition = position
        }
    }

}
