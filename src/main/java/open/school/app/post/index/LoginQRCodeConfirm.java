/*
 * The scanned code's content travels as a single string under the key url.
 */
package open.school.app.post.index;

/**
 * Confirms a web login from the scanned QR code content.
 */
public class LoginQRCodeConfirm {
    private String url;

    public LoginQRCodeConfirm(String url) {
        this.url = url;
    }
}
