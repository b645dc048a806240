/*
 * A plain holder with public fields and no methods; the int fields default to 0.
 */
package open.school.app.bean.huodong;

/**
 * A button of the publish grid and popup: id, label and icon resource.
 */
public class PostBtnBean {
    public int id;
    public String name;
    public int resource;
}
