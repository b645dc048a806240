/*
 * One ability point in an evaluation result: its id, name and two int ratios, kept exactly as set.
 */
package open.school.app.bean.statistic.qualified;

import lib.self.bean.BeanEx;

public class ChildEvaluation  extends BeanEx {
    public ChildEvaluation() {

    }
    /**
     * Identifies the ability point; 0 until set.
     */
    private int abilityPointId;
    public int getAbilityPointId() {
        return abilityPointId;
    }

    public void setAbilityPointId(int abilityPointId) {
        this.abilityPointId = abilityPointId;
    }



    //能力点名称
    private String abilityPointName;

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public void setAbilityPointName(String abilityPointName) {
        this.abilityPointName = abilityPointName;
    }

    //通过率
    private int passRatio;

    public int getPassRatio() {
        return passRatio;
    }

    public void setPassRatio(int passRatio) {
        this.passRatio = passRatio;
    }

    //未通过题目所占比例
    private int unPassRatio;

    public int getUnPassRatio() {
        return unPassRatio;
    }

    public void setUnPassRatio(int unPassRatio) {
        this.unPassRatio = unPassRatio;
    }


}
