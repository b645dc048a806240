/*
 * Description of one request. Static factories fix the method and URL. Only string requests carry
 * a body and media type, and only download requests carry a directory and file name. Headers can
 * be added afterwards, and the getters are read by whichever provider executes the request.
 */
package lib.self.network.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 网络请求描述: 方式、url、头部、请求体或下载位置, 由 provider 执行
 */
public class NetworkRequest {

    public enum Method {
        get,
        post,
        string,     // post 一段指定类型的文本(json)
        download    // get 并写入本地文件
    }

    private final Method mMethod;
    private final String mUrl;
    /**
     * Insertion-ordered, so headers are read back in the order first added; replacing a name keeps
     * its position.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private String mBody;
    private MediaType mMediaType;

    private String mDir;
    private String mFileName;

    /**
     * Private: requests are only made through the four factories.
     */
    private NetworkRequest(Method method, String url) {
        mMethod = method;
        mUrl = url;
    }

    public static NetworkRequest newGet(String url) {
        return new NetworkRequest(Method.get, url);
    }

    public static NetworkRequest newPost(String url) {
        return new NetworkRequest(Method.post, url);
    }

    public static NetworkRequest newString(String url, String body, MediaType type) {
        NetworkRequest r = new NetworkRequest(Method.string, url);
        r.mBody = body;
        r.mMediaType = type;
        return r;
    }

    /**
     * @param dir      本地目录
     * @param fileName 文件名(可以带开头的"/")
     */
    public static NetworkRequest newFileDownload(String url, String dir, String fileName) {
        NetworkRequest r = new NetworkRequest(Method.download, url);
        r.mDir = dir;
        r.mFileName = fileName;
        return r;
    }

    /**
     * 同名的头部会被替换
     */
    public void addHeader(String name, String value) {
        // Null names or values are dropped without being stored.
        if (name == null || value == null) {
            return;
        }
        mHeaders.put(name, value);
    }

    public void addHeader(String name, Object value) {
        // Converted with String.valueOf; for example, 3 becomes "3" and true becomes "true".
        addHeader(name, value == null ? null : String.valueOf(value));
    }

    public Method method() {
        return mMethod;
    }

    public String url() {
        return mUrl;
    }

    public Map<String, String> headers() {
        // Returns the map itself, so changes made through it affect this request.
        return mHeaders;
    }

    public String body() {
        return mBody;
    }

    public MediaType mediaType() {
        return mMediaType;
    }

    public String dir() {
        return mDir;
    }

    public String fileName() {
        return mFileName;
    }
}
