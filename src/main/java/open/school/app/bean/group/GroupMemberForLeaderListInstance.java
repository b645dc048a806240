/*
 * Carries leaders and members as two separate lists of GroupMemberForAdd on top of the
 * BaseListInstance fields; nothing here moves entries between them or checks for duplicates, and
 * both stay null until set.
 */
package open.school.app.bean.group;

import java.util.List;

import open.school.app.network.response.BaseListInstance;

public class GroupMemberForLeaderListInstance extends BaseListInstance<GroupMemberForAdd> {
    private List<GroupMemberForAdd> leaders;
    private List<GroupMemberForAdd> members;

    public List<GroupMemberForAdd> getLeaders() {
        return leaders;
    }

    public void setLeaders(List<GroupMemberForAdd> leaders) {
        this.leaders = leaders;
    }

    public List<GroupMemberForAdd> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberForAdd> members) {
        this.members = members;
    }
}
