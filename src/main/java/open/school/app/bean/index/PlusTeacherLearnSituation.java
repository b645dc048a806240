/*
 * Holds the values of the learning-progress card; only learningProgress has a setter, so a screen
 * can adjust it after loading.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * The learning-progress card of the home pages.
 */
public class PlusTeacherLearnSituation extends BeanEx {
    private int qualifiedState;
    private int learningProgress;
    /**
     * A double, so fractional totals are kept; its getter name repeats the get prefix.
     */
    private double getTotalPeriod;

    public int getQualifiedState() {
        return qualifiedState;
    }

    public int getLearningProgress() {
        return learningProgress;
    }

    public double getGetTotalPeriod() {
        return getTotalPeriod;
    }

    public void setLearningProgress(int learningProgress) {
        this.learningProgress = learningProgress;
    }
}
