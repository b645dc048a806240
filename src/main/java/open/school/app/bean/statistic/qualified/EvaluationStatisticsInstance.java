/*
 * Holds an evaluation summary: overall pass and fail ratios as Strings and a list of
 * per-ability-point rows of type ChildEvaluation; EvaluationStatisticsResponse names it as its
 * instance type.
 */
package open.school.app.bean.statistic.qualified;

import java.util.List;

public class EvaluationStatisticsInstance {
    /**
     * A String here, while each ChildEvaluation keeps its ratios as int, so combining the two
     * requires parsing.
     */
    private String passRatio;

    public String getPassRatio() {
        return passRatio;
    }

    public void setPassRatio(String passRatio) {
        this.passRatio = passRatio;
    }

    private String unPassRatio;

    public String getUnPassRatio() {
        return unPassRatio;
    }

    public void setUnPassRatio(String unPassRatio) {
        this.unPassRatio = unPassRatio;
    }

    private List<ChildEvaluation> abilityPointList;

    public List<ChildEvaluation> getAbilityPointList() {
        return abilityPointList;
    }

    public void setAbilityPointList(List<ChildEvaluation> abilityPointList) {
        this.abilityPointList = abilityPointList;
    }

    public EvaluationStatisticsInstance() {


    }
}
