/*
 * Mutable holder for a request's result, either as text (an empty string by default) or as an
 * input stream (null until set).
 */
package lib.self.network.bean;

import java.io.InputStream;

/**
 * 网络请求结果
 */

public class NetworkResponse {

    private InputStream mInputStream;
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setInputStream(InputStream inputStream) {
        mInputStream = inputStream;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }
}
