/*
 * Declares its own public data field with plain accessors. Nothing in this class copies instance
 * into it, so it stays null until setData is called.
 */
package open.school.app.network.response.index.plansummary;

import open.school.app.bean.index.PlanSchemeSchoolNum;
import open.school.app.network.response.SimpleResponse;

/**
 * 学校计划发布数量：instance 是单个对象，解析后也放进 data
 */
public class PlanSchemeSchoolNumResponse extends SimpleResponse<PlanSchemeSchoolNum> {

    public PlanSchemeSchoolNum data;

    public PlanSchemeSchoolNum getData() {
        return data;
    }

    public void setData(PlanSchemeSchoolNum data) {
        this.data = data;
    }
}
