/*
 * Describes one credit category within a period: its id and name, the credits earned, upper and
 * lower limits, and a parent id, level and type that place the row among other categories. Values
 * are stored as set, with no check that earned credits lie between lowPeriod and topPeriod.
 */
package open.school.app.bean.statistic.period;

import lib.self.bean.BeanEx;

public class PeriodStatistic extends BeanEx {


    private int categoryID;
    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    private String categoryName;
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    //已获得学分
    private double getPeriod;

    public double getGetPeriod() {
        return getPeriod;
    }

    public void setGetPeriod(double getPeriod) {
        this.getPeriod = getPeriod;
    }

    //学分最高不得超过
    private double topPeriod;

    public double getTopPeriod() {
        return topPeriod;
    }

    public void setTopPeriod(double topPeriod) {
        this.topPeriod = topPeriod;
    }
    //父级类别
    private int parentCategoryID;
    public int getParentCategoryID() {
        return parentCategoryID;
    }

    public void setParentCategoryID(int parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    //类别层级
    private int categoryLevel;
    public int getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    //类别类型
    private int categoryType;
    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }


    //最低学分
    private double lowPeriod;

    public double getLowPeriod() {
        return lowPeriod;
    }

    public void setLowPeriod(double lowPeriod) {
        this.lowPeriod = lowPeriod;
    }

}
