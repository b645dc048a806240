/*
 * Describes one assessment to-do: its title, its end time as text, a link-type code, and planned
 * versus finished counts.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * An assessment to-do row.
 */
public class Assessment extends BeanEx {
    private String title;
    private String endTime;
    private int linkType;
    private int planNum;
    /**
     * Not checked against planNum; a finish count above the plan is kept as is.
     */
    private int finishNum;

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getFinishNum() {
        return finishNum;
    }
}
