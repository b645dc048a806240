/*
 * Static helpers used across the app. They inflate empty, footer and search-header views for
 * lists, map file names to icon resources, and check upload paths against groups of accepted
 * extensions. They also build a signing string from an object's fields, read user settings and
 * permission lists from the SpUser store, throttle clicks, show notice and permission dialogs,
 * convert units, and prepare WebViews and check video codecs. The only shared mutable state is
 * lastClickTime, which both isFastClick overloads read and write, so a call to either overload
 * changes what the other returns. Signing runs in order: getKeyAndValue collects the fields, then
 * createSignKey sorts and joins them. The accepted-type check runs getFileTypeList, then
 * getAcceptFileType, then accordWithFileFormatByType, and task type codes 1 to 3 index into that
 * list.
 */
package open.school.app.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import lib.self.ex.interfaces.IPermissionListener;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CornerRenderer;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.bean.ability.FileType;
import open.school.app.bean.ability.TaskFileType;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.mine.PersonPermission;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.dialog.PicNoticeDialog;
import open.school.app.dialog.UrgentNoticeDialog;
import open.school.app.sp.SpUser;

import org.json.JSONObject;

/**
 * 功能：可以提供给大家静态调用的地方，在这里进行统一的
 */
public class Utils {

    /**
     * Window in milliseconds for the no-argument isFastClick; the int overload takes its window
     * from the caller.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Starts at 0, so the first check compares against the epoch and always sees an elapsed time
     * far larger than any window.
     */
    private static long lastClickTime;

    /**
     * Private so the class is only used through its static methods.
     */
    private Utils() {

    }

    /**
     * Inflated with a null root, so the layout params of the XML root take effect only once the
     * caller attaches the view to a list.
     */
    public static View getNoMoreDataView(Activity activity) {
        return activity.getLayoutInflater().inflate(R.layout.view_list_no_more_data, null);
    }

    /**
     * 普通空
     *
     * @param activity
     * @param resId
     * @param tip
     * @return
     */
    public static View getEmptyView(Activity activity, int resId, String tip) {
        // A zero icon id or an empty tip leaves the image or text that the layout defines.
        View view = activity.getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ImageView iv = view.findViewById(R.id.empty_iv_icon);
        TextView tv = view.findViewById(R.id.empty_tv_tip);
        if (resId != 0) {
            iv.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(tip)) {
            tv.setText(tip);
        }
        return view;
    }

    /**
     * 带有间隔的
     *
     * @param activity
     * @param iconId
     * @param tipResId
     * @param space    间距
     * @param isIcon   是否是图标 true 图标 false 文字
     * @return
     */
    public static View getEmptyViewWithSpace(Activity activity, int iconId, String tipResId, int space, boolean isIcon) {
        View view = activity.getLayoutInflater().inflate(R.layout.view_empty_list_for_space, null);
        ImageView iv = view.findViewById(R.id.empty_iv_icon);
        TextView tv = view.findViewById(R.id.empty_tv_tip);
        // With no spacing, only the icon's visibility is set and the XML margins stay as they are.
        if (space <= 0) {
            if (isIcon) {
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams;
        // With spacing, the top margin goes on whichever view is topmost: the icon if it is shown,
        // otherwise the tip text.
        if (space > 0) {
            if (isIcon) {
                iv.setVisibility(View.VISIBLE);
                layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            } else {
                iv.setVisibility(View.GONE);
                layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            }
            // The value passes through px2dp before it is stored as a pixel margin; for example,
            // space 60 at density 3.0 gives a topMargin of 20.
            layoutParams.topMargin = (int) px2dp(activity, space);
            if (isIcon) {
                iv.setLayoutParams(layoutParams);
            } else {
                tv.setLayoutParams(layoutParams);
            }
        }
        if (iconId != 0) {
            iv.setImageResource(iconId);
        }
        if (!TextUtils.isEmpty(tipResId)) {
            tv.setText(tipResId);
        }
        return view;
    }

    /**
     * 带表情搜索
     *
     * @param activity
     * @param resId
     * @param tip
     * @return
     */
    public static View getEmptyViewForSearch(Activity activity, int resId, String tip) {
        View view = activity.getLayoutInflater().inflate(R.layout.view_empty_list_for_search, null);
        ImageView iv = view.findViewById(R.id.empty_iv_icon);
        TextView tv = view.findViewById(R.id.empty_tv_tip);
        if (resId != 0) {
            iv.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(tip)) {
            tv.setText(tip);
        }
        return view;
    }

    /**
     * The shorter overloads below all chain to the full versions, passing icon 0 and an empty tip
     * so that the layout defaults stay in place.
     */
    public static View getEmptyView(Activity activity, String tip) {
        return getEmptyView(activity, 0, tip);
    }

    public static View getEmptyViewWithSpace(Activity activity, String tip, int space, boolean isIcon) {
        return getEmptyViewWithSpace(activity, 0, tip, space, isIcon);
    }

    public static View getEmptyViewForSearch(Activity activity, String tip) {
        return getEmptyViewForSearch(activity, 0, tip);
    }

    public static View getEmptyView(Activity activity) {
        return getEmptyView(activity, "");
    }

    public static View getEmptyViewWithSpace(Activity activity) {
        // Default form: the icon stays visible, with no extra spacing and no custom tip.
        return getEmptyViewWithSpace(activity, "", 0, true);
    }

    public static View getEmptyViewForSearch(Activity activity) {
        return getEmptyViewForSearch(activity, "");
    }

    /**
     * 搜索header
     *
     * @param inflater
     * @param tip
     * @param listener
     * @return
     */
    public static View getListHeaderSearch(LayoutInflater inflater, String tip, View.OnClickListener listener) {
        // The whole input row is clickable, so the header only opens a search screen through the
        // listener and accepts no typing itself.
        View view = inflater.inflate(R.layout.search_list_header, null); // 上面搜索
        LinearLayout searchLayout = view.findViewById(R.id.search_layout_input);
        searchLayout.setOnClickListener(listener);
        TextView tv = view.findViewById(R.id.search_tv_tip);
        tv.setText(tip);
        return view;
    }

    /**
     * 搜索空页面
     *
     * @param activity
     * @return
     */
    public static View getSearchEmpty(Activity activity) {
        return activity.getLayoutInflater().inflate(R.layout.view_empty_list_for_search, null);
    }

    /**
     * 延迟finish
     */
    public static void delayFinish(Activity activity, int interval) {
        // A Handler created with no arguments binds to the calling thread's Looper, so this must
        // be called from a thread that has one, normally the main thread. The activity stays
        // referenced until the delay ends.
        new Handler().postDelayed(() -> {  //回主线程
            activity.finish();
        }, interval);
    }

    /**
     * 学时设置（1.学时 2.学分）
     *
     * @return
     */
    public static String getOrganizationPeriodSetting() {
        int type = SpUser.getInstance().getInt("organization_period_setting");
        // Stored value 1 maps to "学时" and 2 maps to "学分"; any other value, including an unset one,
        // falls back to "分".
        return type == 1 ? "学时" : type == 2 ? "学分" : "分";
    }

    /**
     * 获取附件的icon
     */
    public static int getAttachmentIconResId(String name) {
        int resId;
        // The extension is taken from the last dot, with the dot included, and lowercased. For
        // example, "plan.final.DOCX" gives ".docx" and the doc icon. A name with no dot gets the
        // default icon. A null name throws a NullPointerException.
        int i = name.lastIndexOf(".");
        if (i < 0)
            return R.mipmap.huodong_icon_attachment_default;
        String endStr = name.substring(i).toLowerCase();
        switch (endStr) {
            case ".rar":
                resId = R.mipmap.huodong_icon_attachment_rar;
                break;
            case ".mp4":
                resId = R.mipmap.huodong_icon_attachment_mp4;
                break;
            case ".mp3":
                resId = R.mipmap.huodong_icon_attachment_mp3;
                break;
            case ".pdf":
                resId = R.mipmap.huodong_icon_attachment_pdf;
                break;
            case ".zip":
                resId = R.mipmap.huodong_icon_attachment_zip;
                break;
            case ".url":
                resId = R.mipmap.huodong_icon_attachment_url;
                break;
            case ".php":
                resId = R.mipmap.huodong_icon_attachment_php;
                break;
            case ".doc":
            case ".docx":
            case ".wps":
                resId = R.mipmap.huodong_icon_attachment_doc;
                break;
            case ".ppt":
            case ".pptx":
                resId = R.mipmap.huodong_icon_attachment_ppt;
                break;
            case ".xls":
            case ".xlsx":
                resId = R.mipmap.huodong_icon_attachment_xls;
                break;
            case ".jpg":
            case ".jpeg":
                resId = R.mipmap.huodong_icon_attachment_jpg;
                break;
            case ".png":
                resId = R.mipmap.huodong_icon_attachment_png;
                break;
            case ".gif":
                resId = R.mipmap.huodong_icon_attachment_gif;
                break;
            case ".mov":
                resId = R.mipmap.huodong_icon_attachment_mov;
                break;
            case ".txt":
                resId = R.mipmap.huodong_icon_attachment_txt;
                break;
            default:
                resId = R.mipmap.huodong_icon_attachment_default;
                break;
        }
        return resId;
    }


    /**
     * 获取文件icon
     */
    public static int getResourcesIconResId(String name) {
        int resId;
        // Unlike the other icon lookups, a name without a dot is treated as a bare extension:
        // "pdf" becomes ".pdf" and gets the pdf icon.
        int i = name.lastIndexOf(".");
        String endStr;
        if (i < 0)
            endStr = "." + name.toLowerCase();
        else
            endStr = name.substring(i).toLowerCase();

        switch (endStr) {
            case ".rar":
                resId = R.mipmap.resources_icon_attachment_rar;
                break;
            case ".mp4":
                resId = R.mipmap.resources_icon_attachment_mp4;
                break;
            case ".mp3":
                resId = R.mipmap.resources_icon_attachment_mp3;
                break;
            case ".pdf":
                resId = R.mipmap.resources_icon_attachment_pdf;
                break;
            case ".zip":
                resId = R.mipmap.resources_icon_attachment_zip;
                break;
            case ".doc":
            case ".docx":
                resId = R.mipmap.resources_icon_attachment_doc;
                break;
            case ".ppt":
            case ".pptx":
                resId = R.mipmap.resources_icon_attachment_ppt;
                break;
            case ".xls":
            case ".xlsx":
                resId = R.mipmap.resources_icon_attachment_xls;
                break;
            case ".html":
                resId = R.mipmap.resources_icon_attachment_html;
                break;
            case ".jpg":
                resId = R.mipmap.resources_icon_attachment_jpg;
                break;
            case ".jpeg":
                resId = R.mipmap.resources_icon_attachment_jpeg;
                break;
            case ".png":
                resId = R.mipmap.resources_icon_attachment_png;
                break;
            case ".gif":
                resId = R.mipmap.resources_icon_attachment_gif;
                break;
            case ".mov":
                resId = R.mipmap.resources_icon_attachment_mov;
                break;
            case ".txt":
                resId = R.mipmap.resources_icon_attachment_txt;
                break;
            case ".psd":
                resId = R.mipmap.resources_icon_attachment_psd;
                break;
            case ".pps":
                resId = R.mipmap.resources_icon_attachment_pps;
                break;
            case ".htm":
                resId = R.mipmap.resources_icon_attachment_htm;
                break;
            default:
                resId = R.mipmap.resources_icon_attachment_default;
                break;
        }
        return resId;
    }

    /**
     * 获取文件icon
     */
    public static int getFileIconResId(String name) {
        int resId;
        int i = name.lastIndexOf(".");
        if (i < 0)
            return R.mipmap.file_icon_default;
        String endStr = name.substring(i).toLowerCase();
        // This set has separate icons for .docx and .xlsx, while ppt and pptx share one.
        switch (endStr) {
            case ".rar":
                resId = R.mipmap.file_icon_rar;
                break;
            case ".mp4":
                resId = R.mipmap.file_icon_mp4;
                break;
            case ".mp3":
                resId = R.mipmap.file_icon_mp3;
                break;
            case ".pdf":
                resId = R.mipmap.file_icon_pdf;
                break;
            case ".zip":
                resId = R.mipmap.file_icon_zip;
                break;
            case ".doc":
                resId = R.mipmap.file_icon_doc;
                break;
            case ".docx":
                resId = R.mipmap.file_icon_docx;
                break;
            case ".ppt":
            case ".pptx":
                resId = R.mipmap.file_icon_ppt;
                break;
            case ".xls":
                resId = R.mipmap.file_icon_xls;
                break;
            case ".xlsx":
                resId = R.mipmap.file_icon_xlsx;
                break;
            case ".html":
                resId = R.mipmap.file_icon_html;
                break;
            default:
                resId = R.mipmap.file_icon_default;
                break;
        }
        return resId;
    }

    /**
     * 拼接成 图标 + 文字
     *
     * @param id
     * @param str1
     * @param str2
     * @return
     */
    public static SpannableString getSpannableString(int id, String str1, String str2) {
        // Joins the two parts with a single space, and the image covers all of str1.
        return getSpannableString(id, str1, " ", str2);
    }

    public static SpannableString getSpannableString(int id, String part1, String space, String part2) {
        // The image span covers indices 0 to part1.length(), so part1 is drawn as the image. For
        // example, with "ab", " " and "c", the span covers 0 to 2.
        return getSpannableString(id, part1, space, part2, 0, part1.length());
    }

    public static String changeEmptyToNo(String data) {
        // Both null and "" turn into "无".
        if (TextUtils.isEmpty(data)) {
            return "无";
        }
        return data;
    }

    /**
     * 定制指定位置的图片
     *
     * @param id
     * @param part1
     * @param space
     * @param part2
     * @param start
     * @param end
     * @return
     */
    public static SpannableString getSpannableString(int id, String part1, String space, String part2, int start, int end) {
        // Built from the application context so no activity is held. start and end must lie within
        // part1 + space + part2, or setSpan throws an IndexOutOfBoundsException.
        ImageSpan imgSpan = new ImageSpan(App.getCt(), id);
        String str = part1 + space + part2;
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(imgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static void loadHuodongPic(NetworkImageView iv, String url) {
        // Adds a resize query that asks the server for a 200-wide image, shows the circular
        // placeholder while loading, and passes 24 to CornerRenderer.
        iv.load(url + "?x-oss-process=image/resize,w_200", R.drawable.imageview_default_circular_bg, new CornerRenderer(24));
    }

    /**
     * 去掉小数点后 后面的0
     *
     * @return
     */
    public static String formatValue(String o) {
        if (!TextUtils.isEmpty(o)) {
            // Only strings whose dot is past index 0 are trimmed, so "100" and ".50" come back
            // unchanged.
            if (o.indexOf(".") > 0) { // 排除整数类型
                // The pattern is anchored at the end, so every trailing zero goes: "12.500"
                // becomes "12.5" and "3.000" becomes "3.". The next line then turns "3." into "3".
                o = o.replaceAll("0+?$", "");//去掉多余的0
                o = o.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return o;
    }

    public static boolean isEmpty(List list) {
        // A null list counts as empty, so callers can skip their own null checks.
        if (list == null) return true;
        return list.isEmpty();
    }

    /**
     * 验证输入的密码是否为8~18位字母和数字的组合
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        // The loop only records whether at least one digit and one letter appear. The regex then
        // limits the whole string to 8 to 18 ASCII letters and digits. For example, "abc12345"
        // passes, while "12345678" fails because it has no letter.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {   //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]{8,18}$";
        return isDigit && isLetter && str.matches(regex);
    }

    /**
     * 请求验证码功能所需的权限，拒绝时给出提示
     */
    public static void requestTongDunPermission(Context context) {
        // A granted request does nothing. A denial only shows a toast, and the caller is not told.
        IPermissionListener permissionListener = new IPermissionListener() {
            @Override
            public void onGranted(List<String> pm) {

            }

            @Override
            public void onDenied(List<String> pm) {
                ToastUtil.showToast(context,"拒绝此权限将影响您的验证码获取功能的使用");
            }
        };
        String[] per;
        // From API 29 only coarse location is requested; below that, READ_PHONE_STATE is requested
        // as well.
        if (Build.VERSION.SDK_INT >= 29) {
            per = new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            };
        } else {
            per = new String[]{
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }
        PermissionUtil.requestPermission(permissionListener, new RuntimeRationale(), per);
    }


    /**
     * 上传开放性成果文件的格式限制：
     * 视频：mp4
     */
    public static boolean isMp4File(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        String name = file.getName();
        // Matches "mp4" anywhere in the lowercased file name, so it does not look only at the
        // extension.
        return name.toLowerCase().contains("mp4");
    }


    /**
     * 考核明细附件格式
     */
    public static boolean accordWithFileFormat(String path) {
        String[] accordList = {".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pps", ".ppsx", ".txt",".pdf",".zip", ".rar", ".mp3", ".mp4", ".png", ".jpg"};
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        String name = file.getName();
        name = name.toLowerCase();
        // The extension keeps its dot. Because of i > 0, a name whose only dot is its first
        // character, such as ".pdf", gives no extension and is rejected. For example,
        // "/sdcard/A.PDF" gives ".pdf" and is accepted.
        int i = name.lastIndexOf(".");
        String endStr = "";
        if (i > 0) {
            endStr = name.substring(i);
        }
        if (TextUtils.isEmpty(endStr)) return false;
        return Arrays.asList(accordList).contains(endStr);
    }

    /**
     * 任务列表可接受文件格式分类
     * <p>
     * 1、视频，音频：MP4(H264)、mp3 2、文档：doc(docx)、ppt(pptx)、xls(xlsx)、pps(ppsx)、txt、pdf、zip、rar 3、图片：png、jpg
     */
    public static List<FileType> getFileTypeList() {
        // List order is part of the contract: a task file type code N selects entry N-1, so 1
        // means media, 2 means documents and 3 means images.
        List<FileType> fileTypeList = new ArrayList<>();
        fileTypeList.add(new FileType("mp4,mp3", "MP4(H264)、mp3"));
        fileTypeList.add(new FileType("doc,docx,ppt,pptx,xls,xlsx,pps,ppsx,txt,pdf,zip,rar", "doc(docx)、ppt(pptx)、xls(xlsx)、pps(ppsx)、txt、pdf、zip、rar"));
        fileTypeList.add(new FileType("png,jpg", "png、jpg"));
        return fileTypeList;
    }

    /**
     * 展示可接受的文件类型
     *
     * @param list
     * @return
     */
    public static String getShowAcceptFileType(List<TaskFileType> list) {
        String show = "";
        List<FileType> fileTypeList = getFileTypeList();
        for (int i = 0; i < list.size(); i++) {
            TaskFileType taskFileType = list.get(i);
            // Codes outside 1 to the list size are skipped instead of throwing.
            if (taskFileType.getFileType() <= fileTypeList.size() && taskFileType.getFileType() - 1 >= 0) {
                // A "、" goes after every entry except the last element of the list. For example,
                // codes [1,3] give "MP4(H264)、mp3、png、jpg".
                if (i == list.size() - 1) {
                    show += fileTypeList.get(taskFileType.getFileType() - 1).getShow();
                }else {
                    show += fileTypeList.get(taskFileType.getFileType() - 1).getShow() + "、";
                }
            }
        }
        return show;
    }

    public static String getAcceptFileType(List<TaskFileType> list) {
        String type = "";
        List<FileType> fileTypeList = getFileTypeList();
        for (TaskFileType f : list) {
            // Appends each valid group's extensions followed by a comma. For example, codes [1,3]
            // give "mp4,mp3,png,jpg,".
            if (f.getFileType() <= fileTypeList.size() && f.getFileType() - 1 >= 0)
                type = type + fileTypeList.get(f.getFileType() - 1).getExtensions() + ",";
        }
        return type;
    }

    /**
     * 根据任务列表可接受文件格式分类校验
     */
    public static boolean accordWithFileFormatByType(String path, List<TaskFileType> list) {
        // An empty or null type list rejects every path before the path is even checked.
        if (isEmpty(list)) return false;
        String type = getAcceptFileType(list);
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        String name = file.getName();
        name = name.toLowerCase();
        int i = name.lastIndexOf(".");
        String endStr = "";
        if (i > 0) {
            // Here the extension is taken without its dot, because it is looked up in the
            // comma-joined extension string.
            endStr = name.substring(i + 1);
        }
        if (TextUtils.isEmpty(endStr)) return false;
        // This is a substring test on the joined string. For example, "clip.MP4" with code 1 gives
        // "mp4", which is found in "mp4,mp3,", so the file is accepted.
        return type.contains(endStr);
    }

    /**
     * 取出对象的全部属性及其值（不含 sign），用于签名
     */
    public static Map<String, Object> getKeyAndValue(Object obj) {
        // A HashMap, so the key order is arbitrary; createSignKey sorts the keys before it joins
        // them.
        Map<String, Object> map = new HashMap<>();
        // 得到类对象
        Class userCla = obj.getClass();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            // Only fields declared directly on the runtime class are read, including private and
            // static ones; inherited fields are not included.
            f.setAccessible(true); // 设置些属性是可以访问的
            Object val = null;
            try {
                val = f.get(obj);
                // 得到此属性的值
                // 设置键值
                if (!f.getName().equals("sign")) {
                    map.put(f.getName(), val);
                }

            } catch (IllegalArgumentException | IllegalAccessException e) {
                // A field that cannot be read is logged and skipped, and the map is still returned
                // without it.
                e.printStackTrace();
            }

        }

        return map;
    }


    /**
     * 根据请求参数，标准字母排序组装待加密传参
     *
     * @param as map集合
     * @return: String
     */
    public static String createSignKey(Map<String, Object> as) {
        List<String> ss = new ArrayList<String>(as.keySet());
        // 1.将所有传参按照首字母由a到z进行排序
        Collections.sort(ss);
        StringBuffer str = new StringBuffer();
        // 2.所有传参组装待加密字符
        for (String k : ss) {
            str.append(k);
            str.append("=");
            // Each value is appended through its string form, so a null value becomes the text
            // "null". For example, {b=2, a=1} gives "a=1&b=2&" before the secret entry.
            str.append(as.get(k)).append("&");
        }
        // 3.加密密钥
        str.append("secretKey=");
        str.append("YOUR_SECRET_KEY");
        return str.toString();
    }

    /**
     * 获取 '能力点'
     */
    public static String getAbilityString() {
        // If no replacement term is stored, the default "能力点" is returned.
        return SpUser.getInstance().getString("public_replacement_ability_point", "能力点");
    }

    public static boolean checkPermissionInList(String functionCode) {
        if (TextUtils.isEmpty(functionCode)) return false;
        // The stored JSON is parsed again on every call. A missing string, an empty list or a null
        // parse result all return false.
        String permissionStr = SpUser.getInstance().getString("permission_list_json_string");
        if (!TextUtils.isEmpty(permissionStr)) {
            Gson gson = new Gson();
            List<PersonPermission> personPermission = gson.fromJson(permissionStr, new TypeToken<List<PersonPermission>>() {
            }.getType());
            if (isEmpty(personPermission)) return false;
            for (PersonPermission p : personPermission) {
                // A permission is granted only when a stored entry's function code equals the code
                // exactly.
                if (functionCode.equals(p.getFunctionCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 神策设置元素内容
     *
     * @param view
     * @param content
     */
    public static void sensorsData(View view, String content) {
        try {
            JSONObject propertiesObject = new JSONObject();
            // Sets the $element_content property that the analytics SDK records for this view. Any
            // failure, such as a JSONException, is logged and ignored, so tracking never breaks
            // the UI.
            propertiesObject.put("$element_content", content);
            SensorsDataAPI.sharedInstance().setViewProperties(view, propertiesObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean isAllowClick;
        // Returns true when less than 1000 ms have passed since the previous call of either
        // overload. The timestamp is always updated, so steady tapping keeps returning true. For
        // example, calls at 0, 500 and 1600 ms return false, true and false.
        if (currentClickTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentClickTime;
        return isAllowClick;
    }

    public static boolean isFastClick(int time) {
        long currentClickTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        // The opposite sense from the no-argument version: this returns true once at least time ms
        // have passed, and moves the timestamp only then. For example, with time 500, calls at t,
        // t+300 and t+600 return true, false and true, where the first result assumes the last
        // stored stamp is more than 500 ms old.
        if (currentClickTime - lastClickTime >= time) {
            isAllowClick = true;
            lastClickTime = currentClickTime;
        }
        return isAllowClick;
    }

    public static void showHomeNoticeDialog(final Context context, EjectRemind ejectRemind) {
        // Reminder type 0 gets the urgent dialog with close and acknowledge actions, and every
        // other type gets the picture dialog. Neither dialog can be dismissed by touching outside
        // it.
        if (ejectRemind.getRemindType() == 0) { //紧急
            UrgentNoticeDialog urgentNoticeDialog = DialogUtil.getUrgentNoticeDialog(context, ejectRemind.getTitle(), ejectRemind.getContent());
            urgentNoticeDialog.setCanceledOnTouchOutside(false);
            urgentNoticeDialog.showIvClose();
            urgentNoticeDialog.showActionKnow();
            urgentNoticeDialog.setBtnText("去查看");
            urgentNoticeDialog.setOnDialogClickListener(position -> {
                // Only click position 3 opens the notice detail; other clicks are left to the
                // dialog itself.
                if (position == 3) {
                    ActivityUtil.openHomeNotice(context, ejectRemind);
                }
            });
            urgentNoticeDialog.show();
        } else { //普通提醒
            PicNoticeDialog picNoticeDialog = DialogUtil.getPicNoticeDialog(context, ejectRemind);
            picNoticeDialog.setCanceledOnTouchOutside(false);
            picNoticeDialog.show();
        }
    }

    /**
     * 根据两个数拿百分数
     *
     * @param total  总数
     * @param value  数量
     * @param number 最大小数位
     * @return
     */
    public static String getPercentageFromTwoInt(int total, int value, int number) {
        try {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(number);
            // value is cast to float before dividing, so integer division cannot truncate the
            // result to 0. The formatter uses the default locale with grouping, and rounds to at
            // most number fraction digits. For example, total 3, value 1 and number 2 give
            // "33.33". Any exception returns "0".
            return numberFormat.format((float) value / total * 100);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * dp 转换 px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        // The result is truncated toward zero, not rounded. For example, 10dp at density 2.625
        // gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * sp 转成 px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     *
     * 将px转dp
     * @param context
     * @param pxValue
     * @return
     */
    public static float px2dp(Context context, float pxValue) {
        // Divides by density and keeps the fraction, so the result is a float and is not rounded.
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * px转sp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static float px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same pixel value gives a
        // smaller sp when fonts are enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    public static void initWebView(String body, WebView webView) {
        // Colour 0 makes the WebView background fully transparent, so the content shows over the
        // parent's background.
        webView.setBackgroundColor(0);
        // Every "<img" is given a fixed 250px height and full width so that images fit the view.
        // The match is case-sensitive, so "<IMG" tags are left as they are.
        String body_temp = body.replace("<img", "<img height=\"250px\"; width=\"100%\"");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        StringBuffer bodySb = new StringBuffer();
        // The body is wrapped in a UTF-8 HTML page with black text. The encoding is declared in
        // the markup and in the load call, so non-ASCII text is not garbled.
        bodySb.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>");
        bodySb.append("<meta charset='utf-8'  content='1'></head>");
        bodySb.append("<body style='color: black'>");
        bodySb.append("<p></p>");
        bodySb.append(body_temp);
        bodySb.append("</body></html>");
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With a null base URL, the content loads with no origin, so relative links and images in
        // the body do not resolve against any server.
        webView.loadDataWithBaseURL(null, bodySb.toString(), "text/html", "utf-8", null);
    }


    /**
     * Matches "<", then any mix of double-quoted strings, single-quoted strings or characters
     * other than quotes and ">", then ">". So "<br>" and "1<2>3" match, but "a < b" does not.
     */
    private static final String HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

    /**
     * 是否包含 HTML 标记
     *
     * @param htmlStr html文本
     * @return 是否含有html标记
     */
    public static boolean containsHtmlTag(String htmlStr) {
        Pattern pattern = Pattern.compile(HTML_TAG_PATTERN);
        // The pattern is compiled on every call, and find() succeeds on any tag anywhere in the
        // text.
        return pattern.matcher(htmlStr).find();
    }

    /**
     * 设置没有权限的弹窗
     */
    public static GlobalDialog permissionSettingDialog(final Context context, String title, String content) {
        GlobalDialog globalDialog = DialogUtil.getDoubleButtonDialog(context,
                title, content, "取消", "去开启");

        globalDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int position) {
                // Only position 2, the "去开启" button, opens the app's permission settings; any
                // other position just lets the dialog handle itself.
                switch (position) {
                    case 2:
                        // 去设置
                        PermissionUtil.goToPermissionSetting(context);
                        break;
                    default:
                        break;
                }
            }
        });
        // The dialog is already showing when it is returned, so callers only keep the reference,
        // for example to dismiss it.
        globalDialog.show();
        return globalDialog;
    }

    /**
     * base64编码
     *
     * @param data
     * @return
     */
    public static String base64Encoder(String data) {
        // Null or empty input returns "" without touching Base64.
        if (TextUtils.isEmpty(data)) return "";
        // Uses the platform default charset and NO_WRAP, so the output has no line breaks. For
        // example, "abc" encodes to "YWJj".
        String base64data = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        Log.d("base64", base64data);
        // The decode only feeds the log lines. The return value below is encoded again from data
        // and does not depend on it.
        byte[] bytes = Base64.decode(base64data.getBytes(), Base64.NO_WRAP);
        //Base64.NO_WRAP 防止换行
        String s = new String(bytes);
        Log.d("base64", s);

        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }


    /**
     * 检测输入文件是否是 H264 格式。
     */
    public static boolean isH264(String path) {
        try {
            MediaExtractor mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(path);
            int trackCount = mediaExtractor.getTrackCount();
            int videoTrackIndex = -1;
            // Takes the first track whose MIME type starts with "video/" and ignores any later
            // video tracks.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoTrackIndex = i;
                    break;
                }
            }
            // If no video track is found, the index stays -1, the call below throws, and the catch
            // returns false.
            mediaExtractor.selectTrack(videoTrackIndex);
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            mediaExtractor.release();
            if (TextUtils.isEmpty(mime)) {
                return false;
            }
            Log.d("videoCodec", mime);
            // Decoders report H.264 as "video/avc", so any MIME type containing "avc" counts as
            // H.264.
            if (mime.contains("avc")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 判断输入文件是否超限。
     */
    public static boolean isFileSizeInLimit(long file, long limit) {
        // The limit is inclusive, so a file exactly at the limit passes. Both values must be in
        // the same unit, which the caller chooses.
        if (file <= limit) {
            return true;
        }
        return false;
    }
}
