/*
 * Groups one activity statistics result: the current area's totals, a description text and two
 * lists, one of per-category rows and one of lower-area rows. Each part is stored and returned by
 * reference as given, with no copying or checks.
 */
package open.school.app.bean.statistic.huodong;

import java.util.List;

public class HuodongStatisticsInstance {

    public HuodongStatisticsInstance() {

    }

    /**
     * Null until set, so callers reading its counts must handle a missing object.
     */
    private CurrentAreaHuodongStatistic activity;
    public CurrentAreaHuodongStatistic getActivity() {
        return activity;
    }

    public void setActivity(CurrentAreaHuodongStatistic activity) {
        this.activity = activity;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null, not empty, until a list is set.
     */
    private List<JoinHuodongStatistic> listActivityForSchool;
    public List<JoinHuodongStatistic> getListActivityForSchool() {
        return listActivityForSchool;
    }

    public void setListActivityForSchool(List<JoinHuodongStatistic> listActivityForSchool) {
        this.listActivityForSchool = listActivityForSchool;
    }

    private List<LowerAreaHuodongStatistic> listLowerActivity;

    public List<LowerAreaHuodongStatistic> getListLowerActivity() {
        return listLowerActivity;
    }

    public void setListLowerActivity(List<LowerAreaHuodongStatistic> listLowerActivity) {
        this.listLowerActivity = listLowerActivity;
    }
}
