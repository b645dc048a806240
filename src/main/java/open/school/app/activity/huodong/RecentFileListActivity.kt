/*
 * Shows recently used files in a list and hands the chosen file paths back to the caller. Intent
 * extras set the mode. In single mode one tap returns that file's path under "choose_result" and
 * closes the screen. In multi mode each tap flips the item's isChosen flag, keeps mChooseList in
 * step and refreshes the done button, and the done button passes all chosen paths to
 * ChooseFileUtil. mChooseList is created in initData, so initData has to run before the title bar
 * or any click uses it.
 */
package open.school.app.activity.huodong

import android.app.Activity
import android.content.Intent
import android.view.View

import com.flyco.roundview.RoundTextView

import java.io.Serializable

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.huodong.RecentFileAdapter
import open.school.app.bean.huodong.RecentFile
import open.school.app.utils.ActivityUtil
import open.school.app.utils.ChooseFileUtil

/**
 * 最近文件
 */
class RecentFileListActivity : BaseRecyclerActivity<RecentFile>() {

    private var mSingleChoose = false //是否是单选
    private var mMaxChoose = 0 //最多选择几个


    private var mChooseList: MutableList<RecentFile>? = null

    override fun initData() {
        mSingleChoose = intent.getBooleanExtra("single_choose", false)
        // Defaults to 1 when not supplied; it only appears as the denominator of the done label,
        // so 2 chosen with max 5 reads "完成(2/5)".
        mMaxChoose = intent.getIntExtra("max_choose", 1)
        mChooseList = mutableListOf()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("最近文件")
        // The done button exists only in multi mode, so mTvDone stays null in single mode;
        // setDoneText is reached only from the multi-mode branch of onItemClick, which keeps its
        // !! calls valid.
        if (!mSingleChoose) {
            val view =
                layoutInflater.inflate(R.layout.titlebar_image_selector_right, null)
            mTvDone = view.findViewById(R.id.image_tv_done)
            titleBar.addViewRight(view) {
                // An empty selection shows a toast and returns nothing.
                if (mChooseList!!.isEmpty()) showToast("您还没有选择文件") else setResultAndFinish()
            }
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setData(ActivityUtil.getRecentFileList())
        invalidate()
    }


    private var mTvDone: RoundTextView? = null
    private val done = "完成"

    /**
     * Green with a running count when at least one file is chosen, grey with the plain label when
     * none are.
     */
    private fun setDoneText() {
        if (mChooseList!!.size > 0) {
            mTvDone!!.delegate.backgroundColor = ResLoader.getColor(R.color.c_00bb72)
            mTvDone!!.text = "$done(${mChooseList!!.size}/$mMaxChoose)"
        } else {
            mTvDone!!.delegate.backgroundColor = ResLoader.getColor(R.color.c_d6)
            mTvDone!!.text = done
        }

    }

    private fun setResultAndFinish() {
        val result = ArrayList<String>()
        for (i in 0 until mChooseList!!.size) {
            // Paths are collected in the order the files were chosen.
            result.add(mChooseList!![i].filePath)
        }
        ChooseFileUtil.setChooseResult(this@RecentFileListActivity, result)
    }

    override fun onItemClick(view: View, position: Int) {
        val file = getItem(position)
        if (mSingleChoose) {
            val result = ArrayList<String>()
            result.add(file.filePath)
            // The cast makes putExtra take the Serializable overload; ArrayList implements
            // Serializable.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("choose_result", result as Serializable) })
            finish()
        } else {
            // The flag is flipped before notifyItemChanged so the row is redrawn in its new state,
            // and the list add or remove below mirrors that flag.
            file.isChosen = !file.isChosen
            notifyItemChanged(position)
            if (file.isChosen) {
                mChooseList!!.add(file)
            } else {
                mChooseList!!.remove(file)
            }
            setDoneText()
        }
    }


    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = RecentFileAdapter()

    override fun getContentViewId() = R.layout.activity_recent_file_list
}
