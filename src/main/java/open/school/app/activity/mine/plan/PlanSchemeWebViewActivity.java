/*
 * Shows a plan scheme page in a WebView and handles its attachment links inside the app. Requests
 * carry the stored user token as a header, and the page can also read it through getToken. A
 * download link carries URL-encoded JSON for the attachment after the common download prefix. Once
 * checks keep the id and name inside the attachment's cache folder, an existing file is offered
 * for opening and a missing one opens a download dialog with request code 1. On a successful
 * result the attachment kept in mAttachment is saved to Realm with the returned size and then
 * opened.
 */
package open.school.app.activity.mine.plan;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import lib.self.utils.IntentUtil;

import open.school.app.activity.base.BaseWebViewActivity;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.RealmUtil;

/**
 * 发展规划方案WebView界面
 */
public class PlanSchemeWebViewActivity extends BaseWebViewActivity {

    /**
     * Opened in initData and closed in onDestroy.
     */
    private Realm mRealm;
    /**
     * Attachment from the last accepted download link; set before the dialog opens so
     * onActivityResult can use it.
     */
    private WebAttachment mAttachment;

    @Override
    public void initData() {
        super.initData();
        // 初始化数据库
        mRealm = Realm.getDefaultInstance();
    }


    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Token", SpUser.getInstance().getString("user_token"));
        return headers;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 拦截附件预览链接，改为应用内预览
        if (url.startsWith("https://previewfile.school-files.example/?ssl=1&furl=")) {
            ActivityUtil.previewAttachment(this, url);
            return true;
            // 点击下载附件的请求：baseUrl/commonDownload
        } else if (url.startsWith(UrlUtil.getCommonDownload())) {
            // baseUrl/commonDownload 后面为URL编码的json字符串，需要用URLDecoder解码
            String json = url.substring(UrlUtil.getCommonDownload().length());

            // 替换非法百分号
            String urlEncode = json.replaceAll( "%(?![0-9a-fA-F]{2})", "%25" );
            // A lone % not followed by two hex digits is first escaped to %25, so 50%off decodes
            // back to 50%off instead of making URLDecoder throw; if the charset were unsupported,
            // the undecoded text would be parsed.
            String item = urlEncode;
            try {
                item = URLDecoder.decode(urlEncode, "utf-8" );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            WebAttachment attachment = JsonParser.parseWebAttachment(item);
            String folder = CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId());
            // The link is consumed without any action if the id holds a slash, a backslash or is
            // exactly .., or if the name resolves outside the folder, such as ../x.pdf or
            // sub/x.pdf.
            if (!isSingleSegment(String.valueOf(attachment.getAttachmentId()))
                    || !isInFolder(folder, attachment.getName())) {
                return true;
            }
            String filePath = folder + attachment.getName();
            File file = new File(filePath);
            // An existing file is not downloaded again; the user is offered to open it.
            if (file.exists()) {
                showToast("该附件已存在");
                mAttachment = attachment;
                ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
            } else {
                // The dialog's result comes back to onActivityResult under request code 1.
                mAttachment = attachment;
                // 弹出下载框，采用固定的界面，需要传入下载附件对象attachment
                ActivityUtil.openDownloadDialogByWeb(this, attachment,1);
            }
            // Returning true stops the WebView from loading the download link itself.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed dialog saves and opens nothing.
        if (resultCode!=RESULT_OK) {
            return;
        }
        // Request 1 is the download dialog; the size from its result, or 0 if absent, is stored
        // with mAttachment in Realm before the file is opened.
        if (requestCode==1) {
            // 下载完文件大小以重新赋值
            long attachmentSize = data.getLongExtra("attachment_size", 0);
            // 存储数据库
            RealmUtil.savePlanSchemeDownload(mRealm, mAttachment,attachmentSize);
            // 弹出第三方文件打开框
            IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
        }
    }

    /**
     * True for a plain id such as 12; false if it contains / or \ or equals ...
     */
    private static boolean isSingleSegment(String segment) {
        return !segment.contains("/") && !segment.contains("\\") && !segment.equals("..");
    }

    /**
     * Canonical paths resolve .. and links, so a name passes only if its file's direct parent is
     * the folder itself; a.pdf passes, while ../a.pdf or sub/a.pdf fail, and any IOException
     * counts as a failure.
     */
    private static boolean isInFolder(String folder, String name) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(folder + name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Exposed to page JavaScript through the WebView bridge; returns the same stored token that
     * getHeaderMap sends.
     */
    @JavascriptInterface
    public String getToken() {
        return SpUser.getInstance().getString("user_token");
    }

    @Override
    protected void onDestroy() {
        // Closed only after super.onDestroy() has run.
        super.onDestroy();
        // 关闭数据库
        mRealm.close();
    }
}
