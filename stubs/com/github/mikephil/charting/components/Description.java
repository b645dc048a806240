// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.Description), which
// no registry serves: the chart's description text; it carries no text here, so it draws nothing.
package com.github.mikephil.charting.components;

/**
 * MPAndroidChart's Description starts with the text "Description Label".
 */
public class Description extends ComponentBase {
}
