/*
 * Shows a list of attachments picked through a chooser activity, lets the user delete them, and
 * uploads the pending ones to Tencent COS. uploadFile starts a chain of steps: it totals the size
 * of pending files, asks the server for the remaining space, then fetches encrypted credentials,
 * decrypts them and builds a CosXmlService in a coroutine. resizeAttachment then walks
 * mUploadAttachmentList by the index mUploadStart, compressing images with Luban and uploading one
 * file at a time, and each success callback moves the walk on until finishAndResult runs. The
 * shared flag mStopUpload and the current cosXmlUploadTask let dismissLoadingDialog and onDestroy
 * halt the chain, and OnAfterUploadListener receives the outcome.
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
import open.school.app.adapter.huodong.create.UploadFileListAdapter
import open.school.app.bean.MySessionCredentialProvider
import open.school.app.bean.TencentCloudDetail
import open.school.app.bean.huodong.Attachment
import open.school.app.dialog.UploadProgressDialog
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.RemainsTotalSizeResponse
import open.school.app.network.response.TencentCloudResponse
import open.school.app.utils.CacheUtil
import open.school.app.utils.ChooseFileUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

import top.zibin.luban.Luban

/**
 * 附件上传fragment
 */
class MultipleUploadAttachmentFragment : BaseRecyclerFragment<Attachment>() {
	/*UI START*/
	private lateinit var mActionUpload: LinearLayout
	/**
	 * Shows the title passed to newInstance when it is not empty.
	 */
	private lateinit var mUploadDes: TextView
	/*UI END*/

	private var mAllNeedFileSize: Long = 0
	/**
	 * Created on the first progress callback and reused for every later file.
	 */
	var mUploadProgressDialog: UploadProgressDialog? = null

	//腾讯云上传
	private lateinit var cosXmlService: CosXmlService

	/**
	 * Index of the attachment being processed; setOSS resets it to 0, and it also drives the
	 * "n/total" label in the progress dialog.
	 */
	var mUploadStart = 0
	lateinit var mTencentCloudDetail: TencentCloudDetail

	/**
	 * Read at the start of each resizeAttachment step; dismissLoadingDialog and onDestroy set it
	 * to true, and it is set to false just before setOSS runs.
	 */
	private var mStopUpload: Boolean = false

	/**
	 * Holds only the most recent task, so a cancel affects just the file in flight; the
	 * isInitialized checks cover the time before the first upload.
	 */
	private lateinit var cosXmlUploadTask: COSXMLUploadTask
	/**
	 * Feeds both the adapter and the upload walk; entries with a non-empty attachmentId, or with
	 * isEnable set, count as already uploaded and are skipped.
	 */
	var mUploadAttachmentList: MutableList<Attachment> = ArrayList()

	//当前照片
	private var mCurrentPhoto = ""

	//上传监听
	private var listener: OnAfterUploadListener? = null

	fun setListener(listener: OnAfterUploadListener?) {
		this.listener = listener
	}

	//请求码
	private val KRequestCodeChooseFile = 1012
	/**
	 * Request ids; onNetworkResponse parses KGetRemainsTotalSize specially and treats any other id
	 * as a credential response.
	 */
	private val KGetAliInfo = 102
	private val KGetRemainsTotalSize = 103

	//文件上传路径
	var tencentPath = "Common/catalog/"

	//最大能上传的个数
	var mMaxUploadNum = 10

	//标题
	var title = ""


	//单文件限制
	private var mFileSizeLimit: Long = 0

	/**
	 * The coroutine that runs setOSS, cancelled in onDestroy.
	 */
	var job: Job? = null

	override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
		return UploadFileListAdapter()
	}

	override fun getContentViewId(): Int {
		return R.layout.fragment_multiple_upload_attachment
	}

	override fun findViews() {
		super.findViews()
		mActionUpload = findViewById(R.id.action_upload)
		mUploadDes = findViewById(R.id.tv_upload)
	}

	/**
	 * A list supplied through newInstance is shown here, and setFileInfo decides whether the
	 * upload button stays visible.
	 */
	override fun setViewsValue() {
		super.setViewsValue()
		if (!TextUtils.isEmpty(title)) {
			mUploadDes.text = title
		}
		if (!Utils.isEmpty(mUploadAttachmentList)) {
			setFileInfo()
		}
		setOnClickListener(R.id.action_upload)
	}


	/**
	 * 上传点击事件
	 */
	override fun onClick(v: View?) {
		super.onClick(v)
		if (v?.id == R.id.action_upload) {
			if (!Utils.isFastClick()) {
				// The camera target path is chosen before launching, so that choose_camera_success
				// can read the same file back later.
				mCurrentPhoto = CacheUtil.getSandboxStoragePath(context)
				val intent = Intent(activity, ChooseFilePopup::class.java)
				// Passes only the free slots, e.g. a limit of 10 with 3 attachments already listed
				// allows 7 more.
				intent.putExtra("max_choose", mMaxUploadNum - mUploadAttachmentList.size)
				intent.putExtra("take_photo_path", mCurrentPhoto)
				intent.putExtra("enable_preview", true)
				// Started on the activity, so the selection comes back to this fragment through
				// onGlobalNotify rather than onActivityResult.
				requireActivity().startActivityForResult(intent, KRequestCodeChooseFile)
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}

	private fun showDeleteDialog(position: Int) {
		val dialog = DialogUtil.getDoubleButtonDialog(activity, "提示", "确定删除该附件？", "取消", "确定")
		dialog.setOnDialogClickListener { which ->
			if (which == 2) {
				if (position < mUploadAttachmentList.size) {
					mUploadAttachmentList.removeAt(position)
					setFileInfo()
				}
			}
		}
		dialog.show()
	}

	/**
	 * Counts only attachments with an empty attachmentId and isEnable false; e.g. one with an id,
	 * one enabled and one new 2 MB file gives a flag of true and 2 MB in total. With nothing
	 * pending it reports success without any request.
	 */
	fun uploadFile() {
		mAllNeedFileSize = 0
		var flag = false
		for (mUploadAttachment in mUploadAttachmentList) {
			if (TextUtils.isEmpty(mUploadAttachment.attachmentId)) {
				if (mUploadAttachment.isEnable) {
					continue
				}
				flag = true
				mAllNeedFileSize += mUploadAttachment.size
			}
		}
		if (flag) {
			showLoadingDialog()
			exeNetworkRequest(KGetRemainsTotalSize, NetworkRequestFactory.getRemainsTotalSize())
		} else {
			listener?.onSuccess()
		}
	}

	/**
	 * Replaces the contents but calls setData directly, so the upload button's visibility is not
	 * recomputed here.
	 */
	fun setAttachments(list: List<Attachment>) {
		mUploadAttachmentList.clear()
		mUploadAttachmentList.addAll(list)
		setData(mUploadAttachmentList)
		invalidate()
	}

	override fun onAdapterClick(position: Int, view: View?) {
		super.onAdapterClick(position, view)
		if (position < mUploadAttachmentList.size) {
			showDeleteDialog(position)
		}
	}

	private fun setFileInfo() {
		// The button hides only when the count equals the limit exactly.
		if (mUploadAttachmentList.size == mMaxUploadNum) {
			goneView(mActionUpload)
		} else {
			showView(mActionUpload)
		}
		setData(mUploadAttachmentList)
		invalidate()
	}


	override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
		return if (id == KGetRemainsTotalSize) {
			JsonParser.parseRemainsTotalSize(nr!!.text)
		} else {
			JsonParser.parseTencentCloudResponse(nr!!.text)
		}
	}

	override fun onNetworkSuccess(id: Int, result: Any?) {
		super.onNetworkSuccess(id, result)
		if (id == KGetAliInfo) {
			val trc = result as TencentCloudResponse
			// Per-file limit that resizeAttachment checks before each upload.
			mFileSizeLimit = trc.singleSize
			//token解密
			try {
				// The credential token arrives encrypted and must be decrypted before parsing. If
				// decryption or parsing fails, the upload never starts, the loading dialog is
				// dismissed and the listener is told of the failure.
				val token = AesCbcUtil.getDecrypt(trc.token, Const.KAesKey)
				mTencentCloudDetail = JsonParser.parseTencentCloudDetail(token)
				// Reset here because the dismissLoadingDialog call in the space-check branch has
				// just set the flag to true.
				mStopUpload = false
				// Runs on GlobalScope's default dispatcher; later steps continue from the SDK's
				// callbacks rather than from this coroutine.
				job = GlobalScope.launch {
					setOSS()
				}
			} catch (e: Exception) {
				e.printStackTrace()
				dismissLoadingDialog()
				listener?.onFailure()
			}
		} else if (id == KGetRemainsTotalSize) {
			dismissLoadingDialog()
			val r = result as RemainsTotalSizeResponse
			if (r.success && r.instance != null) {
				// Stops with a toast if the pending total is larger than the remaining space; a
				// failed or empty reply skips this check and goes straight on to fetch
				// credentials.
				if (mAllNeedFileSize > r.instance.remaindFileSize) {
					showToast(R.string.project_space_not_enough)
				} else {
					showLoadingDialog()
					exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo())
				}
			} else {
				showLoadingDialog()
				exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo())
			}
		}
	}


	/**
	 * Builds a session credential provider from the decrypted key, secret, token and key time,
	 * creates the HTTPS service, and starts the walk at index 0.
	 */
	private fun setOSS() {
		val ak = mTencentCloudDetail.AccessKeyId
		val sk = mTencentCloudDetail.AccessKeySecret
		val token = mTencentCloudDetail.SecurityToken
		val startTime = mTencentCloudDetail.KeyTime
		val handler: QCloudCredentialProvider =
			MySessionCredentialProvider(ak, sk, token, startTime)
		val serviceConfig = CosXmlServiceConfig.Builder()
			.setRegion("ap-beijing")
			.isHttps(true)
			.builder()
		cosXmlService = CosXmlService(context, serviceConfig, handler)
		mUploadStart = 0
		resizeAttachment()
	}

	/**
	 * 文件大小溢出
	 */
	fun onOutFileLimitSize(str: String) {
		// Posted to the main thread because the upload chain runs off it; the listener's
		// outFileLimitSize ends the flow.
		GlobalScope.launch(Dispatchers.Main) {
			showToast(str)
			dismissLoadingDialog()
			mUploadProgressDialog?.dismiss()
			listener?.outFileLimitSize()
		}
	}

	/**
	 * Recursive step: skipped items either finish the flow, when at the last index, or move on to
	 * the next index; a pending item is size-checked and then uploaded, and its success callback
	 * calls this again.
	 */
	private fun resizeAttachment() {
		if (mStopUpload) {
			return
		}
		// uploadFile starts the chain only when at least one pending item exists, so the list is
		// never empty here.
		val a = mUploadAttachmentList[mUploadStart]
		//判断是否需要加载id存在或者enable为true就直接跳过
		if (!TextUtils.isEmpty(a.attachmentId) || a.isEnable) {
			if (mUploadStart == mUploadAttachmentList.size - 1) {
				finishAndResult()
			} else {
				mUploadStart++
				resizeAttachment()
			}
		} else {
			//判断文件大小
			if (!Utils.isFileSizeInLimit(a.size, mFileSizeLimit)) {
				// Integer division in MB, e.g. 20971520 gives "20m" and a 15.5 MB limit gives
				// "15m".
				val fl = (mFileSizeLimit / (1024 * 1024)).toString() + "m"
				val string = resources.getString(R.string.out_single_file_size, fl)
				onOutFileLimitSize(string)
				return
			}
			// Timestamp used as a folder segment; the same value goes to uploadAttachment, so the
			// stored url matches the upload key.
			val firstTime = System.currentTimeMillis()
			//判断是否是图片，图片需要压缩
			if (ChooseFileUtil.isImage(a.url)) {
				// ignoreBy(100) leaves images under 100 KB uncompressed; the upload starts only
				// from the success callback.
				Luban.with(activity)
					.ignoreBy(100)
					.load(a.url)
					.setCompressListener(object : LubanCompressListener() {
						override fun onSuccess(file: File) {
							a.name?.let {
								// Overwrites url with the cloud key; the local file is still read
								// from a.path.
								a.url = "${mTencentCloudDetail.Root}$tencentPath$firstTime/${
									a.name.lowercase(Locale.getDefault())
								}"
								uploadAttachment(a, firstTime)
							}
						}
					}).launch()
			} else {
				a.url = "${mTencentCloudDetail.Root}$tencentPath$firstTime/${
					a.name.lowercase(Locale.getDefault())
				}"
				a.name?.let {
					uploadAttachment(a, firstTime)
				}
			}
		}

	}

	/**
	 * Creates a new TransferManager for each file, with the key Root + tencentPath + firstTime +
	 * lowercased name, e.g. "r/" + "Common/catalog/" + "123" + "/" + "a.jpg" for a file named
	 * "A.JPG".
	 */
	fun uploadAttachment(a: Attachment, firstTime: Long) {
		val transferConfig = TransferConfig.Builder().build()
		//初始化TransferManager
		val transferManager = TransferManager(cosXmlService as CosXmlSimpleService, transferConfig)

		val bucketName: String = mTencentCloudDetail.BucketName
		//存入云端的路径
		val key: String =
			"${mTencentCloudDetail.Root}$tencentPath$firstTime/${
				a.name.lowercase(
					Locale.getDefault()
				)
			}"
		//上传的本地文件路径
		val srcPath: String = a.path

		//上传文件
		cosXmlUploadTask = transferManager.upload(bucketName, key, srcPath, null)

		//设置上传进度回调
		cosXmlUploadTask.setCosXmlProgressListener { progress, max ->
			GlobalScope.launch(Dispatchers.Main) {
				// Percentage of bytes sent, e.g. 512 of 2048 gives 25; the label counts skipped
				// items too, as in "2/5".
				val per = (progress * 100 / max).toInt()
				val present = "${mUploadStart + 1}/${mUploadAttachmentList.size}"
				if (mUploadProgressDialog == null) {
					mUploadProgressDialog = DialogUtil.getUploadProgressDialog(context)
					mUploadProgressDialog?.show()
				} else {
					if (!mUploadProgressDialog!!.isShowing) {
						mUploadProgressDialog?.show()
					}
				}
				mUploadProgressDialog?.setData(present, per)
				LogMgr.d(TAG, "currentSize: $progress totalSize: $max")
			}
		}

		//设置上传结果回调
		cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
			override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
				LogMgr.d(TAG, "UploadSuccess")
				LogMgr.d(TAG, result.accessUrl)
				// Marks the file as uploaded so that a later uploadFile call skips it.
				a.isEnable = true
				mUploadStart++
				if (mUploadStart == mUploadAttachmentList.size) {
					finishAndResult()
				} else {
					resizeAttachment()
				}

			}

			override fun onFail(
				request: CosXmlRequest,
				exception: CosXmlClientException?,
				serviceException: CosXmlServiceException?
			) {
				// The SDK passes either a client exception or a service exception.
				if (exception != null) {
					exception.printStackTrace()
				} else {
					serviceException!!.printStackTrace()
				}
				// Failure ends the chain; mUploadStart is left as it is, and the next run resets
				// it in setOSS.
				GlobalScope.launch(Dispatchers.Main) {
					dismissLoadingDialog()
					showToast("上传失败，请稍后重试")
					mUploadProgressDialog?.let {
						if (it.isShowing) {
							it.dismiss()
						}
					}
					listener?.onFailure()
				}
			}
		})
	}

	/**
	 * dismissLoadingDialog also sets the stop flag and cancels the last task before the listener
	 * is told of success.
	 */
	fun finishAndResult() {
		dismissLoadingDialog()
		GlobalScope.launch(Dispatchers.Main) {
			mUploadProgressDialog?.let {
				if (it.isShowing) {
					it.dismiss()
				}
			}
			listener?.onSuccess()
		}

	}


	override fun dismissLoadingDialog() {
		super.dismissLoadingDialog()
		mStopUpload = true
		if (::cosXmlUploadTask.isInitialized) {
			cosXmlUploadTask.cancel()
		}
	}

	/**
	 * Chooser results arrive as global notifications; each path is checked by checkFileFormat and
	 * the list is then redrawn.
	 */
	override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
		super.onGlobalNotify(type, data)
		when (type) {
			GlobalNotifier.TNotifyType.choose_file_success -> {
				checkFileFormat(data as String)
				setFileInfo()
			}
			GlobalNotifier.TNotifyType.choose_photo_success -> {
				// Multi-photo results arrive as a list whose items are cast to String.
				val list = data as ArrayList<*>
				if (!Utils.isEmpty(list)) {
					for (s in list) {
						checkFileFormat(s as String)
					}
					setFileInfo()
				}
			}
			GlobalNotifier.TNotifyType.choose_camera_success -> {
				if (!TextUtils.isEmpty(mCurrentPhoto)) {
					checkFileFormat(mCurrentPhoto)
					setFileInfo()
				}
			}
			else -> {
			}
		}
	}

	/**
	 * Skips empty paths, rejects unsupported formats and MP4 files that are not H.264, and
	 * otherwise appends the file without checking for duplicates or for the limit.
	 */
	private fun checkFileFormat(path: String) {
		if (TextUtils.isEmpty(path)) return

		if (Utils.accordWithFileFormat(path)) {
			if (Utils.isMp4File(path) && !Utils.isH264(path)) {
				showToast(R.string.not_support_video)
				return
			}
			val newAttachment = Attachment.getNewAttachment(path)
			mUploadAttachmentList.add(newAttachment)
		} else {
			showToast("格式不支持")
		}
	}

	/**
	 * Cancels the credential coroutine and the current upload, and sets the stop flag so that no
	 * further step starts.
	 */
	override fun onDestroy() {
		super.onDestroy()
		job?.cancel()
		mStopUpload = true
		if (::cosXmlUploadTask.isInitialized) cosXmlUploadTask.cancel()
	}

	/**
	 * Exactly one of these ends each upload run: success, failure, or a file over the size limit.
	 */
	interface OnAfterUploadListener {
		fun onSuccess()
		fun onFailure()
		fun outFileLimitSize()
	}

	companion object {
		/**
		 * Empty arguments keep the defaults, and a maxChoose of zero or less keeps the limit of
		 * 10.
		 */
		fun newInstance(
			path: String,
			title: String,
			list: List<Attachment>,
			maxChoose: Int,
		): MultipleUploadAttachmentFragment {
			val fragment = MultipleUploadAttachmentFragment()
			if (!TextUtils.isEmpty(path)) {
				fragment.tencentPath = path
			}
			if (!TextUtils.isEmpty(title)) {
				fragment.title = title
			}
			if (!Utils.isEmpty(list)) {
				fragment.mUploadAttachmentList.addAll(list)
			}
			if (maxChoose > 0) {
				fragment.mMaxUploadNum = maxChoose
			}
			return fragment
		}
	}

}
