/*
 * Holds one mutual-evaluation row: an int evaluation id, the ability point's name and a person's
 * real name. All are read-only through getters, and each getter matches its field's spelling.
 */
package open.school.app.bean.statistic;

import lib.self.bean.BeanEx;

/**
 * A mutual-evaluation row: the ability point and whose it is.
 */
public class MutualEvaluatedAbility extends BeanEx {
    private int abilityPointEvatuationID;
    private String abilityPointName;
    private String realName;

    public int getAbilityPointEvatuationID() {
        return abilityPointEvatuationID;
    }

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public String getRealName() {
        return realName;
    }
}
