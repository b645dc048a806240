/*
 * Carries one graded item between screens, built through setters and read through getters; nothing
 * here checks that result stays in its stated range or that position matches a row.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * The grade given to one assessment item, published from AbilityEvaluateActivity to
 * the detail screen: the row position, the result (0 to 3) and the written suggestion.
 */
public class AbilityMessage extends BeanEx {
    private int position;
    private int result;
    /**
     * Null until setSuggest is called.
     */
    private String suggest;

    public int getPosition() {
        return position;
    }

    public int getResult() {
        return result;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
