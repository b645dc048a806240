/*
 * Holds a grade's int id and name, read-only through getters.
 */
package open.school.app.bean.user;

import lib.self.bean.BeanEx;

/**
 * A grade of a school stage.
 */
public class Grade extends BeanEx {
    private int gradeID;
    private String gradeName;

    public int getGradeID() {
        return gradeID;
    }

    public String getGradeName() {
        return gradeName;
    }
}
