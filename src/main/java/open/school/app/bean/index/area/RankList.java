/*
 * Holds one ranking entry as a code and name pair; both are read-only strings and are null if
 * never assigned.
 */
package open.school.app.bean.index.area;

import lib.self.bean.BeanEx;

/**
 * A ranking row: rankCode is an area or school code, or a teacher-group id.
 */
public class RankList extends BeanEx {
    private String rankCode;
    private String rankName;

    public String getRankCode() {
        return rankCode;
    }

    public String getRankName() {
        return rankName;
    }
}
