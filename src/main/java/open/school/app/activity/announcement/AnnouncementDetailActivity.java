/*
 * Shows a notice's detail page in a web view and handles the page's attachment links natively.
 * Requests carry the user token as a header. Links with the preview prefix open a file preview.
 * Links with the detail-URL marker carry an encoded attachment, which is downloaded after a prompt
 * or opened if already cached. A finished download is recorded in Realm. On destroy, a notice that
 * was unread when opened triggers a list update.
 */
package open.school.app.activity.announcement;

import android.content.Intent;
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

public class AnnouncementDetailActivity extends BaseWebViewActivity {
    private int mType;
    private boolean mIsRead;

    private WebAttachment mAttachment;
    private Realm mRealm;
    private String mLevelName;

    /**
     * Attachment links are the detail URL followed by this marker; the rest of the link is the
     * URL-encoded attachment data.
     */
    private final String KUrlStart = UrlUtil.getAnnouncementDetail() + "-*-";

    @Override
    public void initData() {
        super.initData();
        mType = getIntent().getIntExtra("type", 1);
        mIsRead = getIntent().getBooleanExtra("is_read", false);
        mLevelName = getIntent().getStringExtra("announcement_level_name");

        // The Realm instance stays open for the activity's lifetime so downloads can be recorded,
        // and it is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> params = new HashMap<>();
        params.put("Token", SpUser.getInstance().getString("user_token"));
        return params;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 预览文件
        if (url.startsWith("https://previewfile.school-demo.example/?ssl=1&furl=")) {
            ActivityUtil.previewAttachment(this, url);
            // Returning true stops the web view from loading the link itself.
            return true;
        }

        // 下载或打开文件
        if (url.startsWith(KUrlStart)) {
            String substring = url.substring(KUrlStart.length());
            // Any '%' not followed by two hex digits becomes "%25", so decoding does not reject
            // it. For example, "50%off" becomes "50%25off", which decodes back to "50%off".
            String finalUrl = substring.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            try {
                finalUrl = URLDecoder.decode(finalUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            WebAttachment attachment = JsonParser.parseWebAttachment(finalUrl);
            String folderPath = CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId());
            File file = new File(folderPath + attachment.getName());
            // The file is built from the attachment's name, so the canonical path check refuses
            // any name that resolves outside the attachment's folder (such as one containing
            // "../"), and nothing is opened.
            if (!isInsideFolder(new File(folderPath), file)) {
                return true;
            }
            if (!file.exists()) {
                // 文件不存在，弹框提示下载，下载成功之后再打开
                mAttachment = attachment;
                ActivityUtil.openDownloadDialogByWeb(this, attachment, 1);
            } else {
                // 文件存在，点击查看
                showToast("该附件已存在");
                mAttachment = attachment;
                ActivityUtil.showOpenFileDialog(this, CacheUtil.
                        getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
            }
            return true;
        }
        return false;
    }

    private boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator keeps a sibling folder whose name merely starts with the same
            // text from counting as inside.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Runs only after a confirmed download. It records the download with its size and
            // level name, then opens the file in an external app.
            long size = data.getLongExtra("attachment_size", 0);
            RealmUtil.saveAnnouncementDownload(mRealm, mAttachment, size, mLevelName);
            IntentUtil.openFileByThird(this, CacheUtil.
                    getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm is closed after super.onDestroy, so nothing may use mRealm past this point.
        mRealm.close();
        // 被动通知更新列表已读未读
        // type == 1 表示通知公告页，否则表示班级主页
        if (!mIsRead) {
            GlobalNotifier.getInstance().publish(
                    GlobalNotifier.TNotifyType.update_announcement_list_item, mType);
        }
    }
}
