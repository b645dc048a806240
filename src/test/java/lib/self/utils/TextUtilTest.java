/*
 * Checks TextUtil.ellipsisText, which cuts text longer than a character limit and appends three
 * dots. Also checks formatDouble, which rounds to at most two decimals and drops trailing zeros,
 * for doubles and numeric strings alike.
 */
package lib.self.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void ellipsisCutsLongTextOnly() {
        assertEquals("张三丰", TextUtil.ellipsisText("张三丰", 6));
        // Seven characters with limit 6 keep the first six plus the dots; null gives an empty
        // string.
        assertEquals("一二三四五六...", TextUtil.ellipsisText("一二三四五六七", 6));
        assertEquals("", TextUtil.ellipsisText(null, 6));
    }

    @Test
    public void formatDoubleKeepsAtMostTwoDecimals() {
        assertEquals("85", TextUtil.formatDouble(85.0));
        assertEquals("66.67", TextUtil.formatDouble(66.666));
        assertEquals("12.5", TextUtil.formatDouble("12.50"));
        // A null string formats as 0.
        assertEquals("0", TextUtil.formatDouble((String) null));
    }
}
