/*
 * Shows an activity or step web page with the user token sent as a request header, and catches
 * links that carry attachment data. The extras read in initData fill the fields, and the Realm
 * opened there is closed in onDestroy. For an attachment link, the prefix is stripped and the rest
 * is URL-decoded and parsed. The cached file is then offered for opening, or a download dialog is
 * shown. The chosen attachment is kept in mAttachment so that onActivityResult, on request code 1,
 * can record the download in Realm, open the file and announce the change.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import lib.self.utils.IntentUtil;

import open.school.app.GlobalNotifier;
import open.school.app.activity.base.BaseWebViewActivity;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.UserInfoUtil;

/**
 * 带回调函数的WebView
 */
public class HuodongWebViewActivity extends BaseWebViewActivity {

    public int mActivityId, mStepId;
    public String mActivityName;
    public String mImageUrl;//头图url
    public String mAuthorName;
    public boolean mCanFinishStep; // 是否可以完成步骤

    public Realm mRealm;
    private final String KToken = "Token";
    /**
     * Each of these prefixes is a base URL followed by the marker -*-; whatever follows the marker
     * is decoded and parsed as the attachment.
     */
    private final String KDetailStart = UrlUtil.getActivityDetail() + "-*-";
    private final String KStepStart = UrlUtil.getStepBaseDetail() + "-*-";
    private final String KAuditHomeWorkStart = UrlUtil.getHomeWorkDetail() + "-*-";
    private WebAttachment mAttachment;

    @Override
    public void initData() {
        super.initData();
        mRealm = Realm.getDefaultInstance();

        Intent dataIntent = getIntent();
        mActivityId = dataIntent.getIntExtra("activity_id", 0);
        mActivityName = dataIntent.getStringExtra("activity_name");
        mImageUrl = dataIntent.getStringExtra("activity_image_url");
        mAuthorName = dataIntent.getStringExtra("author_name");

        mStepId = dataIntent.getIntExtra("step_id", 0);
        // The can_finish_step extra counts only when the current term is the newest; in any other
        // term, finishLoadingWeb never publishes the update notice.
        if (UserInfoUtil.isNewestTerm()) {
            mCanFinishStep = dataIntent.getBooleanExtra("can_finish_step",
                    false);
        } else {
            mCanFinishStep = false;
        }

    }

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        // The token stored under user_token goes out as the Token header on every load that uses
        // this map.
        headers.put(KToken, SpUser.getInstance().getString("user_token"));
        return headers;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            if (url.startsWith("https://previewfile.school.example/?ssl=1&furl=")) {
                ActivityUtil.previewAttachmentWithWaterMark(this, url);
            } else if (url.startsWith(KDetailStart) || url.startsWith(UrlUtil.getCommonDownload()) || url.startsWith(KStepStart) || url.startsWith(KAuditHomeWorkStart)) {
                // Prefixes are tested in this order, so a URL that matches several is stripped of
                // the first match only; the common download prefix has no -*- marker.
                if (url.startsWith(KDetailStart)) {
                    url = url.substring(KDetailStart.length());
                } else if (url.startsWith(KStepStart)) {
                    url = url.substring(KStepStart.length());
                } else if (url.startsWith(UrlUtil.getCommonDownload())) {
                    url = url.substring(UrlUtil.getCommonDownload().length());
                } else {
                    url = url.substring(KAuditHomeWorkStart.length());
                }

                // Escapes a lone % that is not followed by two hex digits, so URLDecoder does not
                // reject it; for example 50%off becomes 50%25off and decodes back to 50%off.
                // URLDecoder also turns + into a space.
                url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                WebAttachment attachment = JsonParser.parseWebAttachment(url);
                // A null name, or a name that resolves outside the attachment's cache folder, ends
                // here with the link consumed and nothing opened.
                if (!isInsideFolder(CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()), attachment.getName())) {
                    return true;
                }
                boolean isExist = new File(CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName()).exists();
                if (isExist) {
                    // Stored before either dialog, so onActivityResult knows which attachment the
                    // result belongs to.
                    mAttachment = attachment;
                    ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
                } else {
                    mAttachment = attachment;
                    // The 1 passed here is the request code that onActivityResult checks.
                    ActivityUtil.openDownloadDialogByWeb(this, attachment, 1);
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Returning true stops the WebView from loading the intercepted URL itself.
            return true;
        } catch (Exception e) {
            // Any exception, such as a parse failure or an IOException from isInsideFolder, falls
            // back to default handling, which gets the stripped and decoded url if it had already
            // been changed.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Joins folder and name, resolves both paths canonically and checks containment. For example,
     * folder /c/a/ with name f.pdf gives /c/a/f.pdf, which is under /c/a, so the result is true.
     * With name ../x the path resolves to /c/x, so the result is false.
     */
    private static boolean isInsideFolder(String folder, String name) throws IOException {
        if (name == null) {
            return false;
        }
        String base = folder == null ? "" : folder;
        File baseDir = new File(base).getCanonicalFile();
        File target = new File(base + name).getCanonicalFile();
        // Adding the separator stops a sibling such as /c/ab from passing as being inside /c/a.
        return target.getPath().startsWith(baseDir.getPath() + File.separator);
    }

    @Override
    protected void finishLoadingWeb() {
        if (mCanFinishStep) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            // The size falls back to 0 when the result carries no attachment_size.
            long size = data.getLongExtra("attachment_size", 0);
            RealmUtil.saveWebDownload(mRealm, mActivityId, mActivityName, mImageUrl,
                    size, mAuthorName, mAttachment);
            // The download is saved to Realm before the file is handed to another app and the
            // attachment list is told to refresh.
            IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_attachment_list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }
}
