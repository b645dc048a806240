/*
 * Only getters exist, so a scanned code is used as parsed. activityId, activityName and stepId
 * carry the same kinds of values as the activity_id, activity_name and step_id extras that
 * LiveStepActivity reads.
 */
package open.school.app.bean.common;

import lib.self.bean.BeanEx;

/**
 * Content of a scanned live-activity QR code.
 */
public class QrCodeInfo extends BeanEx {
    // 8 marks an evaluate-course live step
    private int toolType;
    private int activityId;
    private String activityName;
    private int stepId;

    public int getToolType() {
        return toolType;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getStepId() {
        return stepId;
    }
}
