/*
 * Lets a user pick files for a task, lists them, and uploads every entry that has no attachmentId
 * to a COS bucket, one file at a time. The upload button opens ChooseFilePopup; chosen paths come
 * back through onGlobalNotify, are screened by checkFileFormat and appended to
 * mUploadAttachmentList, which also feeds the adapter. uploadFile requests encrypted temporary
 * credentials, onNetworkSuccess decrypts them and starts setOSS on a background coroutine, and
 * resizeAttachment then walks the list by the shared index mUploadStart, with each upload callback
 * moving it forward. The outcome goes to OnAfterUploadListener, and dismissLoadingDialog also acts
 * as the stop signal that cancels the current transfer.
 */
package open.school.app.views

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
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
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import lib.self.LogMgr
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.tools.LubanCompressListener
import lib.self.util.encrypt.AesCbcUtil

import open.school.app.Const
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.popup.ChooseFilePopup
import open.school.app.adapter.huodong.UploadFileWithLineListAdapter
import open.school.app.bean.MySessionCredentialProvider
import open.school.app.bean.TencentCloudDetail
import open.school.app.bean.ability.TaskFileType
import open.school.app.bean.huodong.Attachment
import open.school.app.dialog.UploadProgressDialog
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.TencentCloudResponse
import open.school.app.utils.CacheUtil
import open.school.app.utils.ChooseFileUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

import top.zibin.luban.Luban

class MultipleUploadAttachmentForTaskFragment : BaseRecyclerFragment<Attachment>() {

    companion object {
        /**
         * Empty path or title, an empty type list or a maxChoose of zero or below leave the field
         * defaults in place. The given attachments are added to the fragment's own list, so the
         * caller's list object is not the one that later changes.
         */
        fun newInstance(
            path: String,
            title: String,
            list: List<Attachment>,
            maxChoose: Int,
            taskFileTypeList: List<TaskFileType>?
        ): MultipleUploadAttachmentForTaskFragment {
            val newInstance = MultipleUploadAttachmentForTaskFragment()
            if (!TextUtils.isEmpty(path)) {
                newInstance.tencentPath = path
            }
            if (!TextUtils.isEmpty(title)) {
                newInstance.title = title
            }
            if (!Utils.isEmpty(taskFileTypeList)) {
                newInstance.taskFileTypeList = taskFileTypeList!!
            }
            if (!Utils.isEmpty(list)) {
                newInstance.mUploadAttachmentList.addAll(list)
            }
            if (maxChoose > 0) newInstance.mMaxUploadNum = maxChoose
            return newInstance
        }
    }

    private lateinit var mUploadLayout: LinearLayout
    private lateinit var mTvFormatRequire: TextView
    /**
     * Passed to the hosting activity's startActivityForResult; the choices this fragment acts on
     * arrive through onGlobalNotify.
     */
    private val KRequestCodeChooseFile = 1012
    private val KGetAliInfo = 102
    /**
     * Single source for both the shown rows and the upload loop; list positions are adapter
     * positions and also the values of mUploadStart.
     */
    var mUploadAttachmentList: MutableList<Attachment> = arrayListOf()
    /**
     * Sandbox path handed to the picker for camera shots, read back when choose_camera_success
     * arrives.
     */
    private var mCurrentPhoto = ""
    lateinit var mTencentCloudDetail: TencentCloudDetail
    /**
     * Set from the credential response and treated as bytes, as the division by 1048576 in
     * resizeAttachment shows.
     */
    private var mFileSizeLimit = 0L
    var mMaxUploadNum = 10
    var title = ""
    var taskFileTypeList: List<TaskFileType> = ArrayList()
    private lateinit var cosXmlService: CosXmlService
    /**
     * Only the latest transfer is kept, which is the one that stop and destroy cancel.
     */
    private var cosXmlUploadTask: COSXMLUploadTask? = null
    var job: Job? = null
    /**
     * Checked at the start of every resizeAttachment step, so setting it ends the chain before the
     * next file starts.
     */
    private var mStopUpload = false
    var listener: OnAfterUploadListener? = null

    var mUploadProgressDialog: UploadProgressDialog? = null
    /**
     * Key prefix between the bucket Root and the timestamp folder of every uploaded object.
     */
    var tencentPath: String = "Common/catalog/"
    override fun setViewsValue() {
        super.setViewsValue()
        if (!Utils.isEmpty(mUploadAttachmentList)) {
            setFileInfo()
        }
        if (!Utils.isEmpty(taskFileTypeList)) {
            // Lists only the types given for the task; with no types the label keeps its layout
            // text.
            mTvFormatRequire.text =
                "仅支持 " + Utils.getShowAcceptFileType(taskFileTypeList) + " 格式的文件"
        }
        setOnClickListener(R.id.action_upload)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return UploadFileWithLineListAdapter()
    }

    override fun findViews() {
        super.findViews()
        mUploadLayout = findViewById(R.id.upload_layout)
        mTvFormatRequire = findViewById(R.id.tv_format_require)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_multiple_upload_attachment_for_task
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.action_upload -> {
                if (!Utils.isFastClick()) {
                    val savePhotoPath = CacheUtil.getSandboxStoragePath(context)
                    mCurrentPhoto = savePhotoPath
                    val intent = Intent(activity, ChooseFilePopup::class.java)
                    // Requests only the slots that are left, e.g. a limit of 10 with 3 files
                    // already listed passes 7.
                    intent.putExtra("max_choose", mMaxUploadNum - mUploadAttachmentList.size)
                    intent.putExtra("take_photo_path", savePhotoPath)
                    intent.putExtra("enable_preview", true)
                    requireActivity().startActivityForResult(intent, KRequestCodeChooseFile)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showDeleteDialog(position: Int) {
        val dialog =
            DialogUtil.getDoubleButtonDialog(activity, "提示", "确定删除该附件？", "取消", "确定")
        // Only a select value of 2 deletes; any other button just closes the dialog.
        dialog.setOnDialogClickListener { select ->
            if (select == 2) {
                // Checked again because the list can change while the dialog is open.
                if (position < mUploadAttachmentList.size) {
                    mUploadAttachmentList.removeAt(position)
                    setFileInfo()
                }
            }
        }
        dialog.show()
    }

    /**
     * Sends the credential request only when at least one attachment lacks an attachmentId; if
     * every entry already has one, onSuccess fires at once and nothing is uploaded.
     */
    fun uploadFile() {
        var needUpload = false
        for (field in mUploadAttachmentList) {
            if (TextUtils.isEmpty(field.attachmentId)) {
                needUpload = true
                break
            }
        }
        if (needUpload) {
            showLoadingDialog()
            exeNetworkRequest(
                KGetAliInfo,
                NetworkRequestFactory.getAliPublicInfo()
            )
        } else {
            if (listener != null) {
                listener!!.onSuccess()
            }
        }
    }

    /**
     * Replaces the contents in place so the adapter keeps the same list object; unlike setFileInfo
     * it leaves the upload button visibility as it is.
     */
    fun setAttachments(list: List<Attachment>) {
        mUploadAttachmentList.clear()
        mUploadAttachmentList.addAll(list)
        setData(mUploadAttachmentList)
        invalidate()
    }

    /**
     * 主要是为了删除已经添加的路径
     */
    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        if (position < mUploadAttachmentList.size) {
            showDeleteDialog(position)
        }
    }

    private fun setFileInfo() {
        // Uses equality, so the button hides only when the count is exactly the limit.
        if (mUploadAttachmentList.size == mMaxUploadNum) {
            goneView(mUploadLayout)
        } else {
            showView(mUploadLayout)
        }
        setData(mUploadAttachmentList)
        invalidate()
    }

    /**
     * Every response is parsed as a TencentCloudResponse whatever its id, and a null response
     * throws here.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return JsonParser.parseTencentCloudResponse(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == KGetAliInfo) {
            val tencentCloudResponse = result as TencentCloudResponse
            mFileSizeLimit = tencentCloudResponse.singleSize
            try {
                val decrypted =
                    AesCbcUtil.getDecrypt(tencentCloudResponse.token, Const.KAesKey)
                mTencentCloudDetail = JsonParser.parseTencentCloudDetail(decrypted)
                // Cleared because any earlier dismissLoadingDialog call left it set, which would
                // stop the new chain at its first step.
                mStopUpload = false
                // Runs off the main thread, so the whole upload chain starts on a background
                // worker.
                job = GlobalScope.launch {
                    setOSS()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                dismissLoadingDialog()
                listener?.onFailure()
            }
        }
    }

    private fun setOSS() {
        val accessKeyId = mTencentCloudDetail.AccessKeyId
        val accessKeySecret = mTencentCloudDetail.AccessKeySecret
        val securityToken = mTencentCloudDetail.SecurityToken
        val keyTime = mTencentCloudDetail.KeyTime
        val provider: QCloudCredentialProvider = MySessionCredentialProvider(
            accessKeyId,
            accessKeySecret,
            securityToken,
            keyTime
        )
        val configBuilder = CosXmlServiceConfig.Builder()
        val config: CosXmlServiceConfig
        // The region is fixed; the bucket name comes from the decrypted details.
        config = configBuilder.setRegion("ap-beijing").isHttps(true).builder()
        cosXmlService = CosXmlService(context, config, provider)
        // Each new upload run restarts from the first attachment, skipping those already uploaded.
        mUploadStart = 0
        resizeAttachment()
    }

    fun onOutFileLimitSize(str: String) {
        // Switches to the main thread because this is reached from the background upload chain.
        GlobalScope.launch(Dispatchers.Main) {
            showToast(str)
            dismissLoadingDialog()
            mUploadProgressDialog?.dismiss()
            listener?.outFileLimitSize()
        }
    }

    private fun resizeAttachment() {
        if (mStopUpload) {
            return
        }
        // Reads the current index; the chain is started only when at least one entry needs
        // uploading, so the list is not empty here.
        val attachment: Attachment = mUploadAttachmentList[mUploadStart]
        // Every attachment, uploaded before or not, gets the CDN host from the current
        // credentials.
        attachment.host = mTencentCloudDetail.DocCDN
        if (TextUtils.isEmpty(attachment.attachmentId)) {

            if (!Utils.isFileSizeInLimit(attachment.size, mFileSizeLimit)) {
                // Integer division in megabytes, e.g. a 10485760 limit shows "10m" and a 5000000
                // limit shows "4m".
                val tip = "${(mFileSizeLimit / 1048576)}m"
                val message = resources.getString(R.string.out_single_file_size, tip)
                onOutFileLimitSize(message)
                return
            }
            // One timestamp per file, used both for the stored url and for the object key in
            // uploadAttachment, so the two match.
            val finalTime = System.currentTimeMillis()
            if (ChooseFileUtil.isImage(attachment.url)) {
                // For images, the url is rewritten and the upload started only inside the
                // compression success callback.
                Luban.with(activity).ignoreBy(100).load(attachment.url)
                    .setCompressListener(object : LubanCompressListener() {
                        override fun onSuccess(file: File) {
                            // Example: name "A.JPG" gives Root + "Common/catalog/" + finalTime +
                            // "/a.jpg".
                            attachment.url =
                                mTencentCloudDetail.Root + tencentPath + finalTime + "/" + attachment.name.lowercase(
                                    Locale.getDefault()
                                )

                            //network request to upload
                            if (attachment.name != null) {
                                uploadAttachment(attachment, finalTime)
                            }
                        }
                    }).launch()
            } else {
                attachment.url =
                    mTencentCloudDetail.Root + tencentPath + finalTime + "/" + attachment.name.lowercase(
                        Locale.getDefault()
                    )
                //network request to upload
                if (attachment.name != null) {
                    uploadAttachment(attachment, finalTime)
                }
            }
        } else {
            // Entries that already have an attachmentId are skipped; if the last one is such an
            // entry, the run finishes here.
            if (mUploadStart == mUploadAttachmentList.size - 1) {
                finishAndResult()
            } else {
                mUploadStart++
                resizeAttachment()
            }
        }
    }

    /**
     * Builds a fresh TransferManager for each file and uploads the local attachment.path under the
     * same key that resizeAttachment wrote into attachment.url.
     */
    internal fun uploadAttachment(attachment: Attachment, pushTime: Long) {
////// 创建 TransferConfig 对象，根据需要修改默认的配置参数
        val configBuilder = TransferConfig.Builder()
        val transferConfig = configBuilder.build()
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val path = mTencentCloudDetail.Root + tencentPath + pushTime + "/" + attachment.name.lowercase(
            Locale.getDefault()
        )

////// 上传对象
        val cosXmlUploadTask = transferManager.upload(
            mTencentCloudDetail.BucketName,
            path,
            attachment.path,
            null
        )
        this.cosXmlUploadTask = cosXmlUploadTask
//        //看进度条用的，可不写
        cosXmlUploadTask.setCosXmlProgressListener { complete, target ->
            GlobalScope.launch(Dispatchers.Main) {
                // Progress as a whole percent, e.g. 512 of 2048 bytes gives 25.
                val cProgress = ((complete * 100) / target).toInt()
                // Shows the zero-based index of the file in progress, e.g. "0/3" while the first
                // of three uploads.
                val pStage = "$mUploadStart/${mUploadAttachmentList.size}"
                // The dialog is created on the first progress event and shown again if something
                // closed it.
                if (mUploadProgressDialog == null) {
                    mUploadProgressDialog = DialogUtil.getUploadProgressDialog(context)
                    mUploadProgressDialog?.show()
                } else if (!mUploadProgressDialog!!.isShowing) {
                    mUploadProgressDialog?.show()
                }
                mUploadProgressDialog?.setData(pStage, cProgress)
                LogMgr.d(TAG, "currentSize: $complete totalSize: $target")
            }
        }

        cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                LogMgr.d(TAG, "UploadSuccess")
                LogMgr.d(TAG, result.accessUrl)
                attachment.isEnable = true
                // Moves on only after success; with 3 attachments, finishing index 2 makes it 3
                // and ends the run.
                mUploadStart++
                if (mUploadStart == mUploadAttachmentList.size) {
                    finishAndResult()
                } else {
                    resizeAttachment()
                }

            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // The SDK reports a failure through either a client or a service exception.
                if (clientException != null) {
                    clientException.printStackTrace()
                } else {
                    serviceException!!.printStackTrace()
                }

                // A failed file ends the whole run; later files are not tried and the listener
                // gets onFailure.
                GlobalScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog()
                    mUploadProgressDialog?.dismiss()
                    showToast("上传失败，请稍后重试")
                    listener?.onFailure()
                }
            }
        })
    }

    fun finishAndResult() {
        GlobalScope.launch(Dispatchers.Main) {
            // This call also sets mStopUpload and cancels the stored transfer through the override
            // below.
            dismissLoadingDialog()
            if (mUploadProgressDialog != null && mUploadProgressDialog!!.isShowing) {
                mUploadProgressDialog!!.dismiss()
            }
            listener?.onSuccess()
        }
    }

    /**
     * Every path that closes the loading dialog also stops the chain and cancels the transfer in
     * progress.
     */
    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
        mStopUpload = true
        cosXmlUploadTask?.cancel()
    }


    /**
     * Exactly one of the three callbacks is called per uploadFile run that starts uploading.
     */
    interface OnAfterUploadListener {
        fun onSuccess()
        fun onFailure()
        fun outFileLimitSize()
    }

    /**
     * Index of the attachment being processed, written from the background chain and the transfer
     * callbacks and read by the progress display.
     */
    var mUploadStart = 0

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        when (type) {
            GlobalNotifier.TNotifyType.choose_photo_success -> {
                // The photo result carries a list of path strings; each one is screened before the
                // list refreshes once.
                val stringObject = data as ArrayList<*>
                if (!Utils.isEmpty(stringObject)) {
                    for (path in stringObject) {
                        checkFileFormat(path as String)
                    }
                    setFileInfo()
                }
            }
            GlobalNotifier.TNotifyType.choose_file_success -> {
                checkFileFormat(data as String)
                setFileInfo()
            }
            GlobalNotifier.TNotifyType.choose_camera_success -> {
                // Uses the path saved when the picker was opened, since this event carries no path
                // of its own.
                if (!TextUtils.isEmpty(mCurrentPhoto)) {
                    checkFileFormat(mCurrentPhoto)
                    setFileInfo()
                }
            }
            else -> {}
        }
    }


    /**
     * Without task types the general format check applies, otherwise only the task's types pass;
     * in both cases MP4 files that are not H.264 are rejected and accepted paths are appended.
     */
    private fun checkFileFormat(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        if (Utils.isEmpty(taskFileTypeList)) {
            if (Utils.accordWithFileFormat(path)) {
                if (Utils.isMp4File(path) && !Utils.isH264(path)) {
                    showToast(R.string.not_support_video)
                } else {
                    val newAttachment = Attachment.getNewAttachment(path)
                    mUploadAttachmentList.add(newAttachment)
                }
            } else {
                showToast("格式不支持")
            }
        } else {
            if (Utils.accordWithFileFormatByType(path, taskFileTypeList)) {
                if (Utils.isMp4File(path) && !Utils.isH264(path)) {
                    showToast(R.string.not_support_video)
                } else {
                    val newAttachment = Attachment.getNewAttachment(path)
                    mUploadAttachmentList.add(newAttachment)
                }
            } else {
                showToast("格式不支持")
            }
        }
    }

    /**
     * Sets the stop flag and cancels the transfer in progress so that no new step starts once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        mStopUpload = true
        cosXmlUploadTask?.cancel()
    }

}
