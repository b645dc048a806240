/*
 * Pairs the whole-area weekly login figures for the current administrative area (headStatistics)
 * with a list of summary rows for each lower area or teacher group type (bodyStatistics). Both
 * stay null until set.
 */
package open.school.app.bean.statistic.week;

import java.util.List;

public class LoginStatisticsInstance {


    /** 本行政区划的全域数据 */
    private CurrentAreaWeekStatistic headStatistics;

    /** 获取下级行政区和群组类型 摘要数据统计列表 */
    private List<LowerAreaLoginStatistic> bodyStatistics;


    public CurrentAreaWeekStatistic getHeadStatistics() {
        return headStatistics;
    }

    public void setHeadStatistics(CurrentAreaWeekStatistic headStatistics) {
        this.headStatistics = headStatistics;
    }

    public List<LowerAreaLoginStatistic> getBodyStatistics() {
        return bodyStatistics;
    }

    public void setBodyStatistics(List<LowerAreaLoginStatistic> bodyStatistics) {
        this.bodyStatistics = bodyStatistics;
    }
}
