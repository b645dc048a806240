/*
 * A fragment that holds at most one user-chosen attachment and uploads it to Tencent COS when the
 * host calls uploadFile. The chain runs in order: a remaining-space request, a request for upload
 * credentials, decryption of the token into a TencentCloudDetail, then a transfer started from a
 * GlobalScope coroutine. Each step either continues or ends in the listener's onSuccess, onFailure
 * or outFileLimitSize, and every ending closes the loading and progress dialogs. Files are chosen
 * through ChooseFilePopup, and the chosen path comes back as a global notification. mAttachment is
 * the shared state that the view, the upload and the delete dialog read or replace.
 */
package open.school.app.views

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.encrypt.AesCbcUtil

import open.school.app.Const
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.popup.ChooseFilePopup
import open.school.app.bean.MySessionCredentialProvider
import open.school.app.bean.TencentCloudDetail
import open.school.app.bean.huodong.Attachment
import open.school.app.dialog.UploadProgressDialog
import open.school.app.fragment.base.BaseFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.RemainsTotalSizeResponse
import open.school.app.network.response.TencentCloudResponse
import open.school.app.utils.CacheUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * 单个附件上传fragment（与MultipleUploadAttachmentFragment相同的上传流程，只保存一个附件）
 */
class SingleUploadAttachmentFragment : BaseFragment() {
    /*UI START*/
    private lateinit var mActionUpload: View
    private lateinit var mUploadDes: TextView
    private lateinit var mLayoutFile: View
    private lateinit var mIvIcon: ImageView
    private lateinit var mTvName: TextView
    /*UI END*/

    // 已选择（或已上传）的附件，没有选择时为null
    var mAttachment: Attachment? = null

    private var mListener: OnAfterUploadListener? = null
    private var mUploadProgressDialog: UploadProgressDialog? = null
    /**
     * Kept so onDestroy can cancel a running transfer; job is the coroutine that starts it.
     */
    private var cosXmlUploadTask: COSXMLUploadTask? = null
    private var job: Job? = null

    //当前照片
    private var mCurrentPhoto = ""

    //请求码
    private val KRequestCodeChooseFile = 1013
    /**
     * Request ids that the network callbacks branch on; KGetAliInfo fetches the cloud upload
     * credentials.
     */
    private val KGetAliInfo = 102
    private val KGetRemainsTotalSize = 103

    //文件上传路径
    var tencentPath = "Common/catalog/"

    //标题
    var title = ""

    fun setListener(listener: OnAfterUploadListener?) {
        mListener = listener
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_single_upload_attachment
    }

    override fun findViews() {
        mActionUpload = findViewById(R.id.action_upload)
        mUploadDes = findViewById(R.id.tv_upload)
        mLayoutFile = findViewById(R.id.single_upload_layout_file)
        mIvIcon = findViewById(R.id.single_upload_iv_icon)
        mTvName = findViewById(R.id.single_upload_tv_name)
    }

    override fun setViewsValue() {
        if (!TextUtils.isEmpty(title)) {
            mUploadDes.text = title
        }
        setFileInfo()
        setOnClickListener(R.id.action_upload, R.id.single_upload_iv_delete)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.action_upload -> {
                if (!Utils.isFastClick()) {
                    mCurrentPhoto = CacheUtil.getSandboxStoragePath(context)
                    val intent = Intent(activity, ChooseFilePopup::class.java)
                    intent.putExtra("max_choose", 1)
                    intent.putExtra("single_choose", true)
                    intent.putExtra("take_photo_path", mCurrentPhoto)
                    intent.putExtra("enable_preview", false)
                    // Started on the activity, so any activity result goes to the activity, not to
                    // this fragment. The chosen path reaches onGlobalNotify instead.
                    requireActivity().startActivityForResult(intent, KRequestCodeChooseFile)
                }
            }
            R.id.single_upload_iv_delete -> showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        val dialog = DialogUtil.getDoubleButtonDialog(activity, "提示", "确定删除该附件？", "取消", "确定")
        // Only which == 2 clears the attachment and restores the add button. This changes only the
        // local reference; no request is sent.
        dialog.setOnDialogClickListener { which ->
            if (which == 2) {
                mAttachment = null
                setFileInfo()
            }
        }
        dialog.show()
    }

    /**
     * 有附件时显示附件，隐藏添加按钮；没有附件时相反
     */
    private fun setFileInfo() {
        val a = mAttachment
        if (a == null) {
            showView(mActionUpload)
            goneView(mLayoutFile)
        } else {
            goneView(mActionUpload)
            showView(mLayoutFile)
            mIvIcon.setImageResource(Utils.getAttachmentIconResId(a.name ?: ""))
            mTvName.text = a.name
        }
    }

    /**
     * Uploads the chosen file, then calls onSuccess. With no file, or one already on the server
     * (attachmentId set) or uploaded before (enable), onSuccess is called at once.
     */
    fun uploadFile() {
        val a = mAttachment
        if (a == null || !TextUtils.isEmpty(a.attachmentId) || a.isEnable) {
            mListener?.onSuccess()
            return
        }
        showLoadingDialog()
        // The loading dialog stays up through both requests and is closed by whichever step ends
        // the chain.
        exeNetworkRequest(KGetRemainsTotalSize, NetworkRequestFactory.getRemainsTotalSize())
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        // Any id other than KGetRemainsTotalSize is read as the credentials answer. nr is asserted
        // non-null here.
        return if (id == KGetRemainsTotalSize) {
            JsonParser.parseRemainsTotalSize(nr!!.text)
        } else {
            JsonParser.parseTencentCloudResponse(nr!!.text)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == KGetRemainsTotalSize) {
            val r = result as RemainsTotalSizeResponse
            // Without a size answer the upload goes ahead unchecked, as in the multiple fragment.
            if (r.success && r.instance != null && mAttachment!!.size > r.instance.remaindFileSize) {
                dismissLoadingDialog()
                showToast(R.string.project_space_not_enough)
                mListener?.outFileLimitSize()
            } else {
                exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo())
            }
        } else if (id == KGetAliInfo) {
            val trc = result as TencentCloudResponse
            val a = mAttachment!!
            if (!Utils.isFileSizeInLimit(a.size, trc.singleSize)) {
                dismissLoadingDialog()
                // singleSize is divided by 1024 * 1024 so the limit shows in megabytes, with "m"
                // appended.
                val fl = (trc.singleSize / (1024 * 1024)).toString() + "m"
                showToast(resources.getString(R.string.out_single_file_size, fl))
                mListener?.outFileLimitSize()
                return
            }
            try {
                // The token is AES-decrypted with the app key and parsed into the bucket, root and
                // temporary credentials. A failure in either the decryption or the parsing ends in
                // onUploadFailed.
                val token = AesCbcUtil.getDecrypt(trc.token, Const.KAesKey)
                val detail = JsonParser.parseTencentCloudDetail(token)
                // The coroutine runs on the default dispatcher and only sets up the transfer.
                // Results come back through the listeners, which switch to the main thread.
                job = GlobalScope.launch {
                    uploadAttachment(detail, a)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onUploadFailed()
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        // A failure of either request ends the chain through onUploadFailed.
        super.onNetworkError(id, error)
        onUploadFailed()
    }

    private fun uploadAttachment(detail: TencentCloudDetail, a: Attachment) {
        val handler: QCloudCredentialProvider =
            MySessionCredentialProvider(detail.AccessKeyId, detail.AccessKeySecret, detail.SecurityToken, detail.KeyTime)
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-beijing")
            .isHttps(true)
            .builder()
        val cosXmlService = CosXmlService(context, serviceConfig, handler)
        val transferManager = TransferManager(cosXmlService as CosXmlSimpleService, TransferConfig.Builder().build())
        // The cloud key is Root + tencentPath + the start time + the lowercase name, as in the
        // multiple fragment; the attachment url becomes that key.
        val key = "${detail.Root}$tencentPath${System.currentTimeMillis()}/${a.name.lowercase(Locale.getDefault())}"
        // Set before the transfer starts, so a.url holds the key even if the upload later fails.
        // The name is lowercased with the device locale, so the key can differ from one locale to
        // another.
        a.url = key
        val task = transferManager.upload(detail.BucketName, key, a.path, null)
        cosXmlUploadTask = task
        task.setCosXmlProgressListener { progress, max ->
            GlobalScope.launch(Dispatchers.Main) {
                // The percent is computed from bytes, so 3 of 4 MB gives 75. The first progress
                // event creates and shows the dialog, so it appears only once bytes start moving.
                // "1/1" is fixed because there is only one file.
                val per = (progress * 100 / max).toInt()
                if (mUploadProgressDialog == null) {
                    mUploadProgressDialog = DialogUtil.getUploadProgressDialog(context)
                }
                if (!mUploadProgressDialog!!.isShowing) {
                    mUploadProgressDialog?.show()
                }
                mUploadProgressDialog?.setData("1/1", per)
            }
        }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // Set on the transfer's callback thread before switching to main. A later
                // uploadFile then sees the attachment as done and calls onSuccess at once.
                a.isEnable = true
                GlobalScope.launch(Dispatchers.Main) {
                    dismissUploadDialogs()
                    mListener?.onSuccess()
                }
            }

            override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                exception?.printStackTrace()
                serviceException?.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    onUploadFailed()
                }
            }
        })
    }

    /**
     * The shared ending for request errors, token errors and transfer failures. The attachment
     * stays, so a later uploadFile starts again from the space check.
     */
    private fun onUploadFailed() {
        dismissUploadDialogs()
        mListener?.onFailure()
    }

    private fun dismissUploadDialogs() {
        dismissLoadingDialog()
        mUploadProgressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        when (type) {
            // choose_file_success carries one path, and choose_photo_success carries a list whose
            // first item is used. The camera case carries no path and uses mCurrentPhoto.
            GlobalNotifier.TNotifyType.choose_file_success -> checkFileFormat(data as String)
            GlobalNotifier.TNotifyType.choose_photo_success -> {
                val list = data as ArrayList<*>
                if (!Utils.isEmpty(list)) {
                    checkFileFormat(list[0] as String)
                }
            }
            GlobalNotifier.TNotifyType.choose_camera_success -> checkFileFormat(mCurrentPhoto)
            else -> {
            }
        }
    }

    /**
     * A newly chosen file replaces the current one.
     */
    private fun checkFileFormat(path: String) {
        if (TextUtils.isEmpty(path)) return
        if (Utils.accordWithFileFormat(path)) {
            // An MP4 must be H.264. Any other encoding is refused with a toast, and the current
            // attachment stays.
            if (Utils.isMp4File(path) && !Utils.isH264(path)) {
                showToast(R.string.not_support_video)
                return
            }
            // The old attachment is replaced only after the new path passes both checks.
            mAttachment = Attachment.getNewAttachment(path)
            setFileInfo()
        } else {
            showToast("格式不支持")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running transfer and the setup coroutine. The main-thread launches inside the
        // listeners are separate coroutines and are not tied to job.
        cosXmlUploadTask?.cancel()
        job?.cancel()
    }

    interface OnAfterUploadListener {
        fun onSuccess()
        fun onFailure()
        fun outFileLimitSize()
    }

    companion object {
        @JvmStatic
        fun newInstance(path: String, title: String, attachment: Attachment?): SingleUploadAttachmentFragment {
            val fragment = SingleUploadAttachmentFragment()
            // An empty path or title keeps the default. A null attachment starts the fragment
            // showing the add button.
            if (!TextUtils.isEmpty(path)) {
                fragment.tencentPath = path
            }
            if (!TextUtils.isEmpty(title)) {
                fragment.title = title
            }
            fragment.mAttachment = attachment
            return fragment
        }
    }
}
