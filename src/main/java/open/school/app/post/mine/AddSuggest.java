/*
 * Keeps the caller's image list itself, not a copy. type is a primitive int and is always sent;
 * the strings and the list keep whatever the caller passed.
 */
package open.school.app.post.mine;

import java.util.List;

/**
 * A user suggestion: text, its type, uploaded picture URLs and a contact number.
 */
public class AddSuggest {
    private String content;
    private int type;
    private List<String> imagesList;
    private String phoneNumber;

    public AddSuggest(String content, int type, List<String> imagesList, String phoneNumber) {
        this.content = content;
        this.type = type;
        this.imagesList = imagesList;
        this.phoneNumber = phoneNumber;
    }
}
