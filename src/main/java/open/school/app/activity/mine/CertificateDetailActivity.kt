/*
 * Shows one certificate image fetched by id and lets the user save the full image to the device.
 * The id arrives as the "id" intent extra in initData, and setViewsValue wires the save row and
 * starts the detail request. On success the image URL is stored in mCertificateUrl and a resized
 * preview is loaded. Tapping save downloads that URL into the cache save folder; the end of the
 * download is detected in onNetworkProgress, not onNetworkSuccess, which then registers the file
 * with the media scanner.
 */
package open.school.app.activity.mine

import android.media.MediaScannerConnection
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.fresco.NetworkImageView
import lib.self.network.bean.NetworkRequest
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.CacheUtil

/**
 * 证书详情页
 *
 */
class CertificateDetailActivity : BaseActivity() {

    /**
     * Request id for the detail call; every callback treats any other id as the download.
     */
    private var getDetail = 0
    private val download = 1

    private lateinit var mIvThumb: NetworkImageView
    private var mId = 0
    private var mCertificateUrl = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_certificate_detail
    }

    override fun initData() {
        // Defaults to 0 when the caller passes no id, and the request is still sent with 0.
        mId = intent.getIntExtra("id", 0)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(R.string.certificate_detail)
    }

    override fun findViews() {
        mIvThumb = findViewById(R.id.certificate_iv_thumb)
    }

    override fun setViewsValue() {
        setOnClickListener(R.id.certificate_layout_save)
        getDataFromNet()
    }

    override fun getDataFromNet() {
        setViewState(1)
        exeNetworkRequest(getDetail, KotlinNetworkRequestFactory.getCertificateView(mId))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        // Every response, the download included, goes through the string parser; onNetworkSuccess
        // acts only on the detail id.
        return JsonParser.parseStringResponse(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        if (id == getDetail) {
            val response = result as StringResponse
            if (response.success) {
                setViewState(0)
                mCertificateUrl = response.instance
                // The timestamp query makes the preview URL differ on every load, including loads
                // after a retry.
                mIvThumb.load("$mCertificateUrl?x-oss-process=image/resize,w_1000&t=${System.currentTimeMillis()}")
            } else {
                setViewState(2)
                showToast(response.errorMsg)
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        if (id == getDetail) {
            setViewState(2)
            showToast("获取详情失败，请稍后再试~")
        } else {
            showToast("保存证书失败，请稍后再试~")
            dismissLoadingDialog()
        }
    }

    override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {
        // Progress is read as a percentage, and toInt truncates, so the save is reported once the
        // value reaches 100.
        if (progress.toInt() == 100) {
            dismissLoadingDialog()
            showToast("证书已保存至${CacheUtil.getSavePath(baseContext)}文件夹内")

            val startIndex = mCertificateUrl.lastIndexOf("/")
            // Keeps the leading slash: for a URL ending in "/cert/a.png" it yields "/a.png", which
            // is appended directly to the save path.
            val fileName = mCertificateUrl.substring(startIndex)

            MediaScannerConnection.scanFile(this, arrayOf(CacheUtil.getSavePath(baseContext) + fileName), null, null)
        }
    }

    override fun onRetryClick(): Boolean {
        getDataFromNet()
        return true
    }

    /**
     * Before the detail succeeds mCertificateUrl is empty; lastIndexOf then returns -1 and the
     * click is ignored.
     */
    override fun onClick(v: View?) {
        val startIndex = mCertificateUrl.lastIndexOf("/")
        if (startIndex < 0) return
        val fileName = mCertificateUrl.substring(startIndex)
        exeNetworkRequest(download, NetworkRequest.newFileDownload(mCertificateUrl, CacheUtil.getSavePath(baseContext), fileName))
        showLoadingDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
