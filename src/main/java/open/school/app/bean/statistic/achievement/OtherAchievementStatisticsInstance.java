/*
 * Groups one Achievement summary, a description text and a list of Achievement rows for the level
 * below, so the same type serves for the total and for each lower row. All three are read-only.
 */
package open.school.app.bean.statistic.achievement;

import java.util.List;

import lib.self.bean.BeanEx;

/**
 * Instance of OtherAchievementStatisticsResponse: the achievement totals, their
 * description and the rows of the lower level.
 */
public class OtherAchievementStatisticsInstance extends BeanEx {
    private Achievement achievement;
    private String description;
    private List<Achievement> listLowerAchievement;

    public Achievement getAchievement() {
        return achievement;
    }

    public String getDescription() {
        return description;
    }

    public List<Achievement> getListLowerAchievement() {
        return listLowerAchievement;
    }
}
