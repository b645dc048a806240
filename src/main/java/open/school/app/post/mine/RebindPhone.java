/*
 * Both strings are stored exactly as passed; the constructor neither checks nor encodes them.
 */
package open.school.app.post.mine;

/**
 * Account and password that confirm binding the phone again.
 */
public class RebindPhone {
    private String account;
    private String pwd;

    public RebindPhone(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
    }
}
