/*
 * Extends the generic list instance with HuodongMember items and adds three int counts, ready,
 * unPass and pass, each stored as given, defaulting to 0 and never computed from the list here.
 */
package open.school.app.bean.huodong;

import open.school.app.network.response.BaseListInstance;

public class HuodongMemberInstance extends BaseListInstance<HuodongMember> {
    private int ready;
    private int unPass;
    private int pass;

    public int getReady() {
        return ready;
    }

    public void setReady(int ready) {
        this.ready = ready;
    }

    public int getUnPass() {
        return unPass;
    }

    public void setUnPass(int unPass) {
        this.unPass = unPass;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
