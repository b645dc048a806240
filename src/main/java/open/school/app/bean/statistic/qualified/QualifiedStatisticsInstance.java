/*
 * Pairs one set of current-area headline figures with a list of lower-area rows into a single
 * qualification statistics result, returning each by reference as set.
 */
package open.school.app.bean.statistic.qualified;

import java.util.List;

public class QualifiedStatisticsInstance {
    public QualifiedStatisticsInstance() {

    }

    public CurrentAreaQualifiedStatistic getHeadStatistics() {
        return headStatistics;
    }

    public void setHeadStatistics(CurrentAreaQualifiedStatistic headStatistics) {
        this.headStatistics = headStatistics;
    }

    public List<LowerAreaQualifiedStatistic> getBodyStatistics() {
        return bodyStatistics;
    }

    public void setBodyStatistics(List<LowerAreaQualifiedStatistic> bodyStatistics) {
        this.bodyStatistics = bodyStatistics;
    }

    private CurrentAreaQualifiedStatistic headStatistics;

    /**
     * Null, not an empty list, until set.
     */
    private List<LowerAreaQualifiedStatistic>  bodyStatistics;
}
