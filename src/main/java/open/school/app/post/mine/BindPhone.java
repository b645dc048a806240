/*
 * Phone and code are stored exactly as the caller passed them, with no checks.
 */
package open.school.app.post.mine;

/**
 * A phone number with the SMS code sent to it.
 */
public class BindPhone {
    private String phone;
    private String code;

    public BindPhone(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
