/*
 * Web-view report screen whose onCreate does nothing beyond its base class.
 */
package open.school.app.activity.statistic;

import android.os.Bundle;

import open.school.app.activity.base.BaseWebViewActivity;

public class AbilityDiagnosticReportActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
