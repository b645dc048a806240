/*
 * Adds credential fields to the common header. The setters store values unchanged, so decrypting
 * token and comparing a file's size with singleSize happen outside this class.
 */
package open.school.app.network.response;

/**
 * 腾讯云存储临时凭证
 *
 * token is AES-encrypted and decrypts to the JSON of TencentCloudDetail; singleSize is the
 * largest file, in bytes, that may be uploaded.
 */
public class TencentCloudResponse extends BaseResponse<String> {

    public String token;
    public long singleSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getSingleSize() {
        return singleSize;
    }

    public void setSingleSize(long singleSize) {
        this.singleSize = singleSize;
    }
}
