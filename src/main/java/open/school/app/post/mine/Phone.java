/*
 * A single phone string, stored as passed to the constructor.
 */
package open.school.app.post.mine;

/**
 * The phone number to send a binding code to.
 */
public class Phone {
    private String phone;

    public Phone(String phone) {
        this.phone = phone;
    }
}
