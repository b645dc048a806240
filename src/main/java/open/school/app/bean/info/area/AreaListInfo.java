/*
 * Describes one sub-area by its code and name, with the list of its managers, all read-only.
 */
package open.school.app.bean.info.area;

import java.util.List;

import lib.self.bean.BeanEx;

/**
 * A sub-area row with its managers.
 */
public class AreaListInfo extends BeanEx {
    private String areaCode;
    private String areaName;
    /**
     * Null if never assigned; check it before iterating.
     */
    private List<AreaManagerInfo> manageList;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<AreaManagerInfo> getManageList() {
        return manageList;
    }
}
