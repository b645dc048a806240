/*
 * Lets a user write or edit a rating for an activity step: it loads the scoring dimensions into a
 * two-column rating grid, collects two text fields and up to ten photos, and saves the result.
 * Loading starts in setViewsValue through getDataFromNet, and the response fills mScoreList, which
 * renderView overlays with an existing rating when one was passed in. Saving first requires every
 * dimension to have a non-zero score. With no photos it posts at once. Otherwise it fetches an
 * encrypted cloud token, builds a COS client and walks the photos one at a time through
 * resizeImage, uploadImage and afterUpload, which share mUploadOrder and mPicList, until the last
 * photo posts the rating.
 */
package open.school.app.activity.huodong

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.flyco.roundview.RoundTextView
import com.flyco.roundview.RoundViewDelegate
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lib.self.LogMgr
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.tools.LubanCompressListener
import lib.self.tools.TextChangedWatcher
import lib.self.util.encrypt.AesCbcUtil
import lib.self.util.res.ResLoader
import lib.self.utils.InputUtil
import lib.self.utils.ToastUtil

import open.school.app.Const
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.activity.circle.PreviewChooseImagesActivity
import open.school.app.adapter.huodong.EvaluateCourseRatingPhotoAdapter
import open.school.app.adapter.huodong.RatingListAdapter
import open.school.app.bean.MySessionCredentialProvider
import open.school.app.bean.TencentCloudDetail
import open.school.app.bean.circle.ChoosePhoto
import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.bean.huodong.EvaluateCourseType
import open.school.app.interfaces.OnAfterRatingListener
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BooleanResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.TencentCloudResponse
import open.school.app.network.response.huodong.EvaluateCourseTypeListResponse
import open.school.app.post.huodong.SaveMyEvaluateCourseRating
import open.school.app.utils.ActivityUtil
import open.school.app.utils.CacheUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

import top.zibin.luban.Luban

/**
 * 课程评价
 */
class EvaluateCourseRatingActivity : BaseRecyclerActivity<ChoosePhoto>(), OnAfterRatingListener {

    /**
     * Both ids come from intent extras and default to 0; mStepID selects which dimensions are
     * loaded, and both ids go into the saved rating.
     */
    private var mActivityID = 0
    private var mStepID = 0
    private lateinit var mRateList : RecyclerView
    private var mRatingAdapter : RatingListAdapter? = null
    /**
     * Filled from the getList response before renderView runs, and this same list is what gets
     * saved.
     */
    private lateinit var mScoreList : ArrayList<EvaluateCourseType>
    private lateinit var mEtContent : EditText
    private lateinit var mEtDefectContent : EditText
    private lateinit var mActionUpload : TextView
    /**
     * Request code for the photo picker, checked in onActivityResult; it is separate from the
     * network request ids even though getAliInfo also equals 1.
     */
    private val getPhotos = 1
    /**
     * Camera output path, refreshed on every upload click and used when the picker returns no
     * Intent.
     */
    private var mTakePhotoPath = ""
    private var mTvCommit : RoundTextView ? = null
    /**
     * Network request ids 0, 1 and 2; onNetworkResponse and onNetworkSuccess treat any id other
     * than getList and getAliInfo as the save.
     */
    private val getList = 0
    private val getAliInfo = getList + 1
    private val saveRating = getAliInfo+1

    private var mOSSAsyncTask: OSSAsyncTask<*>? = null
    /**
     * Non-null only when an existing rating was passed in; it supplies the initial fields and the
     * rating id.
     */
    private var mRatingInfo : EvaluateCourseRating? = null
    /**
     * Names in photo order: paths starting with http are kept as they are, and uploaded files are
     * stored by object name.
     */
    private lateinit var mPicList : ArrayList<String>
    /**
     * Set only after the token decrypts and parses; on failure the handler returns before setOss,
     * so the uploads never read it unset.
     */
    private lateinit var mTencentCloudDetail: TencentCloudDetail
    private lateinit var cosXmlService: CosXmlService
    /**
     * Index into data of the photo being processed; setOss resets it to 0.
     */
    private var mUploadOrder = 0
    /**
     * Kept so that dismissLoadingDialog can cancel the upload in progress.
     */
    private var cosXmlUploadTask: COSXMLUploadTask? = null
    /**
     * Set by dismissLoadingDialog and cleared right before a new upload run; resizeImage checks
     * it, so the chain halts once the loading dialog closes.
     */
    private var mStopUpload = false

    private var mOSS: OSS? = null

    override fun getContentViewId() = R.layout.activity_evaluate_course_rating

    override fun initData() {
        mActivityID = intent.getIntExtra("activity_id", 0)
        mStepID = intent.getIntExtra("step_id", 0)
        mRatingInfo = intent.getSerializableExtra("rating_info") as EvaluateCourseRating?
        mPicList = arrayListOf()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("我的点评")
        val view = layoutInflater.inflate(R.layout.titlebar_commit, null)
        mTvCommit = view.findViewById(R.id.titlebar_tv_commit)
        // Tapping the added view starts the save checks.
        titleBar.addViewRight(view) {
            saveMyEvaluateCourseRating()
        }
    }

    override fun findViews() {
        super.findViews()
        mEtContent = findViewById(R.id.evaluate_course_et_content)
        mEtDefectContent = findViewById(R.id.evaluate_course_et_defectContent)
        mActionUpload = findViewById(R.id.action_upload)
        mRateList = findViewById(R.id.rate_list)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        recyclerView.isNestedScrollingEnabled = false
        mRateList.isNestedScrollingEnabled = false
        getDataFromNet()

        mEtContent.addTextChangedListener(object : TextChangedWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Only shows a toast at 200 or more characters; this watcher does not cut the
                // text.
                if (s!!.length>=200) {
                    showToast("不超过200字")
                }
            }
        })

        mEtDefectContent.addTextChangedListener(object : TextChangedWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s!!.length>=200) {
                    showToast("不超过200字")
                }
            }
        })

        setOnClickListener(R.id.action_upload)
    }

    private fun renderView(){
        if (mRatingInfo != null){
            // The loaded dimensions are replaced only when the existing rating carries scores; an
            // empty stored list keeps the list from the server.
            if (!Utils.isEmpty(mRatingInfo!!.scoreList)) {
                mScoreList.clear()
                mScoreList.addAll(mRatingInfo!!.scoreList)
            }
            if (!Utils.isEmpty(mScoreList)) renderRatingAdapter()
            mEtContent.setText(mRatingInfo!!.content)
            mEtDefectContent.setText(mRatingInfo!!.defectContent)
            val listPhoto = ArrayList<ChoosePhoto>()
            // Existing photos become items whose remotePath holds the stored path and whose
            // localPath is empty; resizeImage skips re-uploading any of them that start with http.
            mRatingInfo!!.picList.forEach {
                val photo = ChoosePhoto()
                photo.remotePath = it
                photo.localPath = ""
                listPhoto.add(photo)
            }
            setData(listPhoto)
            invalidate()
            showOrGoneUpload()
            updateCommit()
        } else {
            if (!Utils.isEmpty(mScoreList)) renderRatingAdapter()
        }
    }

    fun renderRatingAdapter() {
        mRateList.layoutManager = GridLayoutManager(this,2)
        // The activity is passed as the listener, so each rating change reaches OnAfterRating and
        // then updateCommit.
        mRatingAdapter = RatingListAdapter(this, mScoreList, this)
        mRateList.adapter = mRatingAdapter
        mRatingAdapter!!.notifyDataSetChanged()
    }

    override fun getDataFromNet() {
        // 1 is set before the request, 0 on success and 2 on failure, and onRetryClick reloads
        // from the failure state.
        setViewState(1)
        exeNetworkRequest(getList,NetworkRequestFactory.getEvaluateCourseTypeList(mStepID))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        var response: Any
        if (id == getList) {
            response = KotlinJsonParser.parseEvaluateCourseTypeList(nr!!.text)
        } else if (id == getAliInfo) {
            response = JsonParser.parseTencentCloudResponse(nr!!.text)
        } else response = JsonParser.parseBooleanResponse(nr!!.text)
        return response
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        if (id == getList) {
            val response = result as EvaluateCourseTypeListResponse
            if (response.success) {
                setViewState(0)
                // The response list itself becomes mScoreList, so the adapter edits the same
                // objects that are saved.
                mScoreList = response.data as ArrayList
                renderView()
            } else setViewState(2)
        } else if (id == getAliInfo) {
            val response = result as TencentCloudResponse
            val cloudTokenStr = response.token
            // The token arrives encrypted and must be decrypted before it can be parsed into the
            // bucket, root and key fields that setOss and the uploads read. A failure closes the
            // loading dialog and shows a message, as a failed upload does.
            try {
                val cloudTokenDes = AesCbcUtil.getDecrypt(cloudTokenStr, Const.KAesKey)
                mTencentCloudDetail = JsonParser.parseTencentCloudDetail(cloudTokenDes)
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingDialog()
                showToast("上传失败，请稍后重试")
                return
            }

            // Clears a stop flag left by an earlier dismissed dialog; otherwise resizeImage would
            // return at once.
            mStopUpload = false
            setOss()
        } else  {
            dismissLoadingDialog()
            val response = result as BooleanResponse
            if (response.instance) {
                ToastUtil.showToastCenter(this,"点评成功")
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
                Utils.delayFinish(this,1500)
            }  else ToastUtil.showToastCenter(this,response.errorMsg)
        }
    }

    private fun setOss() {

        // Temporary credentials come from the decrypted token and feed the session credential
        // provider.
        val ak = mTencentCloudDetail.AccessKeyId
        val sk = mTencentCloudDetail.AccessKeySecret
        val token = mTencentCloudDetail.SecurityToken
        val startTime = mTencentCloudDetail.KeyTime

        // 初始化 QCloudCredentialProvider
        val credentialProvider: QCloudCredentialProvider =
            MySessionCredentialProvider(ak, sk, token, startTime)

        // 初始化 CosXmlServiceConfig
        val serviceConfig = CosXmlServiceConfig.Builder().setRegion("ap-beijing").isHttps(true).builder()

        // 初始化 CosXmlService
         cosXmlService = CosXmlService(this, serviceConfig, credentialProvider)
        // Resetting here makes a retry start at the first photo and not append to names from an
        // earlier, failed run.
        mUploadOrder = 0
        if (mPicList.isNotEmpty()) mPicList.clear()
        resizeImage()

    }

    /** 图片压缩 */
    private fun resizeImage() {
        if (mStopUpload) return
        // Example: for [an http URL, a local file], index 0 is added unchanged and afterUpload
        // moves on to index 1, which is compressed and uploaded.
        if ((data[mUploadOrder].remotePath).startsWith("http")) {
            mPicList.add(data[mUploadOrder].remotePath)
            afterUpload()
            return
        }
        // The name is built from Root plus a millisecond timestamp before compression, so the
        // upload and mPicList use the same name.
        val objectName = mTencentCloudDetail.Root + "Activity/EvaluateCourse/" + System.currentTimeMillis() + ".jpg"
        // Luban leaves files under 100 KB uncompressed; the upload starts only from the success
        // callback.
        Luban.with(this).ignoreBy(100).load(data[mUploadOrder].remotePath)
            .setCompressListener(object : LubanCompressListener() {
                override fun onSuccess(file: File?) {
                    uploadImage(objectName, file!!.absolutePath)
                }
            }).launch()
    }

    private fun uploadImage(objectName: String, path: String) {
        // A new TransferManager is built for each photo over the shared cosXmlService.
        val transferConfig = TransferConfig.Builder().build()
        val transferManager =
            TransferManager(cosXmlService as CosXmlSimpleService, transferConfig)
        cosXmlUploadTask = transferManager.upload(mTencentCloudDetail.BucketName,
            objectName, path, null)

        cosXmlUploadTask!!.setCosXmlProgressListener { complete, target ->
            LogMgr.d(TAG, "currentSize: $complete totalSize: $target")
        }

        cosXmlUploadTask!!.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                LogMgr.d(TAG, "UploadSuccess")
                // The object name, not a full URL, is recorded, and then the chain advances.
                mPicList.add(objectName)
                afterUpload()
            }

            override fun onFail(request: CosXmlRequest,
                                exception: CosXmlClientException?,
                                serviceException: CosXmlServiceException?) {
                if (exception != null) exception.printStackTrace()
                else serviceException!!.printStackTrace()
                // The failure callback may arrive off the main thread, so the UI work is switched
                // to Main; dismissing also sets mStopUpload.
                GlobalScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog()
                    showToast("上传失败，请稍后重试")
                }
            }
        })
    }

    fun afterUpload() {
        // Example with 3 photos: orders 0 and 1 advance to the next photo, and at order 2, which
        // equals getCount()-1, the rating is posted.
        if (getCount() - 1 != mUploadOrder) {
            mUploadOrder++
            resizeImage()
        } else {
            val content =  mEtContent.text.toString().trim()
            val defect =  mEtDefectContent.text.toString().trim()
            // The first argument is the rating id, kept from the existing rating when editing.
            val ratingID = if (mRatingInfo == null) 0 else mRatingInfo!!.ratingID
            val rating = SaveMyEvaluateCourseRating(ratingID,mActivityID,mStepID,content,
                defect,mScoreList,mPicList)
            exeNetworkRequest(saveRating,KotlinNetworkRequestFactory.saveMyEvaluateCourseRating(rating))
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        if (id == getList) setViewState(2)
        else {
            dismissLoadingDialog()
            showToast("点评失败，请稍后再试")
        }
    }

    private fun hasScored() : Boolean {
        // False until the adapter exists, and false if any score is exactly 0.
        if (mRatingAdapter == null) return false
        mRatingAdapter!!.mLists.forEach {
            if (it.score == 0f) return  false
        }
        return true
    }

    private fun updateCommit() {
        val viewDelegate: RoundViewDelegate = mTvCommit!!.delegate
        // The button only turns green here once every dimension has a score.
        if (hasScored()) {
            viewDelegate.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72))
        }
    }

    private fun saveMyEvaluateCourseRating() {
        val content =  mEtContent.text.toString().trim()
        val defect =  mEtDefectContent.text.toString().trim()
        if (!hasScored()) {
            showToast("请先为维度打分哦~")
            return
        }
        showLoadingDialog()
        // With no photos the rating is posted at once with the empty mPicList.
        if (data == null || getCount() == 0) {
            val ratingID = if (mRatingInfo == null) 0 else mRatingInfo!!.ratingID
            val rating = SaveMyEvaluateCourseRating(ratingID,mActivityID,mStepID,content,
                defect,mScoreList,mPicList)
            exeNetworkRequest(saveRating,KotlinNetworkRequestFactory.saveMyEvaluateCourseRating(rating))
        } else{
            // With photos, the token request comes first, and its success starts the upload chain.
            exeNetworkRequest(getAliInfo,NetworkRequestFactory.getAliPublicInfo())
        }
    }

    override fun initAdapter() = EvaluateCourseRatingPhotoAdapter()

    override fun initLayoutManager() = GridLayoutManager(this, 3)

    override fun onItemClick(v: View?, position: Int) {
        // Passes the whole photo list and the tapped index to the preview screen.
        val photos = data as ArrayList<ChoosePhoto>
        val intent = Intent(this, PreviewChooseImagesActivity().javaClass)
        intent.putExtra("choose_photos", photos as Serializable)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        mTakePhotoPath = CacheUtil.getPhotographPath(baseContext)
        // Example: with 7 photos the picker may add 3 more; with 10 it shows a toast and does not
        // open.
        var max = 10
        if (data != null) max -= data.size
        if (max == 0) {
            showToast("最多支持10张图片哦")
            return
        }
        ActivityUtil.chooseMultiPhotos(this, max, mTakePhotoPath, true, getPhotos)
    }

    override fun onAdapterClick(position: Int, view: View) {
        showDelDialog(position)
    }

    override fun OnAfterRating(position: Int) {
        updateCommit()
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        if (type == GlobalNotifier.TNotifyType.delete_attachment_item) {
            // The notification carries the index of the photo to remove.
            remove(data as Int)
            invalidate()
            showOrGoneUpload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == getPhotos) {
            // A camera capture returns no Intent, so the photo comes from mTakePhotoPath, which
            // onClick set.
            if(data == null)  { // 拍照
                val photo = ChoosePhoto()
                photo.remotePath = mTakePhotoPath
                addItem(photo)
            } else{ // 从图库选择
                val mResults = data.getStringArrayListExtra("choose_result")
                if (mResults != null) {
                    for (i in mResults){
                        val photo = ChoosePhoto()
                        photo.remotePath = i
                        addItem(photo)
                    }
                }
            }
            invalidate()
            showOrGoneUpload()
        }
    }

    private fun showOrGoneUpload(){
        // The upload action hides at exactly 10 photos and shows again after a removal.
        if (!Utils.isEmpty(data) && data.size == 10) {
            goneView(mActionUpload)
        } else {
            showView(mActionUpload)
        }
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
        // Every dismissal, including after a save succeeds or fails, stops the chain and cancels
        // the current upload task.
        mStopUpload = true
        if (cosXmlUploadTask != null) cosXmlUploadTask!!.cancel()
    }

    private fun showDelDialog(position: Int) {
        val dialog = DialogUtil.getDoubleButtonDialog(this,"提示","确定删除吗？",
            "取消","确定")
        dialog.setOnDialogClickListener { which ->
            if(which == 2) {
                remove(position)
                invalidate()
                showOrGoneUpload()
            }
        }
        dialog.show()
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden from the content field after finishing.
        InputUtil.hideKeyboard(mEtContent)
    }

    override fun onRetryClick(): Boolean {
        // Retrying reloads the dimensions, and returning true reports that the click was handled.
        getDataFromNet()
        return true
    }
}
