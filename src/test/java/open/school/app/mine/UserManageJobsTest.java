/*
 * Tests the managed user list as a user of role level 7, covering reset of every password,
 * per-user actions from a row's popup and a transfer application through area and school pickers.
 * list logs in with the given permissions and answers the paged user query with one operable user,
 * u9. It returns once that user is shown. The other helpers confirm the latest dialog and open the
 * row's action popup. Each test then checks that the request sent names that user or the chosen
 * school.
 */
package open.school.app.mine;

import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.user.EditUserInfoActivity;
import open.school.app.activity.user.ManagerUserListActivity;
import open.school.app.activity.user.SelectAreaAndSchoolActivity;
import open.school.app.bean.common.SchoolDetail;

/** The managed user list, per-user actions, and a transfer application. */
@RunWith(RobolectricTestRunner.class)
public class UserManageJobsTest {

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * One user, u9, with isOperation true, so its row offers the action button; every per-user
     * request is expected to carry u9.
     */
    static final String USERS = "{\"total\":1,\"data\":[{\"userID\":\"u9\",\"realName\":\"Wang\",\"isOperation\":true}]}";

    /** Headmaster (role level 7) list: the headmaster request, with the user shown. */
    private Activity list(String... permissions) {
        // The varargs permissions go straight to login; only resetAllPasswords passes Mobile4906.
        GatewayRule.login(7, 0, permissions);
        gateway.answerInstance("organization/api/User/GetUserInfoListByPageForApp", USERS);
        Activity a = Robolectric.buildActivity(ManagerUserListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerUserListActivity.class)).setup().get();
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Wang") != null);
        return a;
    }

    private static void confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View userPopup(Activity a) {
        // findViewById finds the first row's action button, which with one user is u9's.
        a.findViewById(R.id.iv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is taken as the most recent one recorded on the application.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    /** With Mobile4906 everyone's password is reset after confirmation. */
    @Test
    public void resetAllPasswords() {
        gateway.answerInstance("basic/api/User/ResetAllPassword", "\"ok\"");
        Activity a = list("Mobile4906");
        // The reset-all row is found by its label, and confirmDialog then confirms.
        clickRow(findText(a.getWindow().getDecorView(), "全部重置密码"));
        confirmDialog();
        gateway.awaitRequest("ResetAllPassword");
    }

    /** A user's row offers a password reset for that user, and editing their profile. */
    @Test
    public void resetOneUserAndEdit() {
        gateway.answerInstance("organization/api/User/ResetPassword", "\"ok\"");
        Activity a = list();
        userPopup(a).findViewById(R.id.layout_reset_password).performClick();
        confirmDialog();
        // Matching User/ResetPassword keeps ResetAllPassword out, since that path does not contain
        // this text.
        gateway.awaitRequest("User/ResetPassword");
        assertTrue(gateway.requests("User/ResetPassword").get(0).contains("u9"));
        // A fresh popup is opened for the second action.
        userPopup(a).findViewById(R.id.layout_edit_info).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("u9", edit.getStringExtra("user_id"));
    }

    /** A headmaster applies to move the user to the chosen school. */
    @Test
    public void applyTransfer() {
        // An empty area tree is enough, since the area choice is fed back directly as a result.
        gateway.answerInstance("organization/api/area/GetChildAreaListRecursion", "[]");
        gateway.answerInstance("organization/api/User/AddOrEditUserChange", "\"ok\"");
        Activity a = list();
        userPopup(a).findViewById(R.id.layout_apply_transfer).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectAreaAndSchoolActivity.class.getName(), start.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(SelectAreaAndSchoolActivity.class, start).setup().get();
        s.findViewById(R.id.rl_area).performClick();
        Intent area = shadowOf(s).getNextStartedActivityForResult().intent;
        // Results are fed back to each picker's intent: area a2 first, then school s7 as a
        // SchoolDetail under school_code.
        shadowOf(s).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("area_code", "a2").putExtra("area_name", "East"));
        // Idling lets the area result be handled before the school row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(R.id.rl_school).performClick();
        Intent school = shadowOf(s).getNextStartedActivityForResult().intent;
        shadowOf(s).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("school_code", new SchoolDetail("s7", "No. 7 School")));
        clickRow(findText(s.getWindow().getDecorView(), "确定"));
        gateway.awaitRequest("AddOrEditUserChange");
        String body = gateway.requests("AddOrEditUserChange").get(0);
        // The body must name both the user being moved and the chosen school.
        assertTrue(body, body.contains("u9") && body.contains("s7"));
    }
}
