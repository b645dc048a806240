/*
 * Drives the pickers the create forms open, the way a user does. Each helper sets the canned reply
 * the picker loads, taps the form's field, takes the activity that tap started with Screens.next,
 * chooses, confirms and returns to the form with Screens.back. Each helper takes the form and the
 * id of the field that opens the picker, so one helper serves every form with such a field.
 * Replies are set on the GatewayRule passed in, so a test's rule is needed. Dates build on
 * termStart, so the days picked always fall inside the term.
 */
package open.school.app.create;

import static open.school.app.create.Screens.back;
import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.next;
import static open.school.app.create.Screens.text;

import android.app.Activity;
import android.widget.EditText;

import java.time.LocalDate;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.create.EditHuodongDescriptionActivity;
import open.school.app.activity.popup.create.ChooseActivityTypeActivity;
import open.school.app.activity.popup.create.ChooseSubjectActivity;
import open.school.app.activity.popup.create.CreateChooseActivity;

/** The create forms' pickers, used as a user does: open from the form, choose, confirm, back. */
final class Pickers {

    /**
     * Path prefix shared by the organization gateway calls below.
     */
    static final String API = "organization/api/";

    private Pickers() {
    }

    /** A term from the first of next month, three months long. */
    static LocalDate termStart() {
        // Day 1 of the current month, moved one month on. On the 17th of any month this gives the
        // 1st of the next month; in December it gives the 1st of January of the next year.
        return LocalDate.now().withDayOfMonth(1).plusMonths(1);
    }

    /** Opens the date chooser of the form, as the form does once the term is known. */
    static CreateChooseActivity openDates(Activity form, GatewayRule gateway, int viewId) {
        // The term runs from termStart to three months later, so the 10th and 14th of termStart's
        // month lie inside it.
        gateway.answerInstance(API + "Account/getTermInfo", "{\"termID\":3,\"startTime\":\"" + termStart()
                + " 00:00:00\",\"endTime\":\"" + termStart().plusMonths(3) + " 00:00:00\"}");
        click(form.findViewById(viewId));
        return next(form, CreateChooseActivity.class);
    }

    /** Picks the 10th to the 14th of the term's first month. */
    static void dates(Activity form, GatewayRule gateway, int viewId) {
        CreateChooseActivity chooser = openDates(form, gateway, viewId);
        // Day cells are found by their text, and the two taps mark the first and last day of the
        // range.
        click(text(chooser, "10"));
        click(text(chooser, "14"));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        back(form, chooser);
    }

    /** Picks the only activity type on the type wheel. */
    static void type(Activity form, GatewayRule gateway, int viewId) {
        // One category with one child, so confirming at once keeps the only choice without moving
        // any wheel.
        gateway.answerInstance(API + "Activity/GetActivityTypeList", "[{\"categoryID\":1,\"categoryName\":\"Research\","
                + "\"categories\":[{\"categoryID\":11,\"categoryName\":\"Lesson study\"}]}]");
        click(form.findViewById(viewId));
        ChooseActivityTypeActivity type = next(form, ChooseActivityTypeActivity.class);
        click(type.findViewById(R.id.create_huodong_tv_confirm));
        back(form, type);
    }

    /**
     * Types the text into the description screen and commits it with the title bar button.
     */
    static void describe(Activity form, int viewId, String text) {
        click(form.findViewById(viewId));
        EditHuodongDescriptionActivity edit = next(form, EditHuodongDescriptionActivity.class);
        ((EditText) edit.findViewById(R.id.create_huodong_et_description)).setText(text);
        click(edit.findViewById(R.id.titlebar_tv_commit));
        back(form, edit);
    }

    /** Keeps the live/sign time the chooser offers first (the first open day of the activity). */
    static void time(Activity form, int viewId) {
        // No pick is made: confirming at once keeps the time the chooser offers first.
        click(form.findViewById(viewId));
        CreateChooseActivity chooser = next(form, CreateChooseActivity.class);
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        back(form, chooser);
    }

    /**
     * Offers one lecturer and waits for the list to show before tapping the name, because before
     * then there is no row to find.
     */
    static void lecturer(Activity form, GatewayRule gateway, int viewId) {
        gateway.answerInstance(API + "Activity/GetLiveLecturerList", "[{\"userID\":\"t8\",\"realName\":\"Wang Fang\"}]");
        click(form.findViewById(viewId));
        CreateChooseActivity chooser = next(form, CreateChooseActivity.class);
        GatewayRule.await(() -> text(chooser, "Wang Fang") != null);
        click(text(chooser, "Wang Fang"));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        back(form, chooser);
    }

    /**
     * One stage with one subject, so confirming at once keeps that pair.
     */
    static void subject(Activity form, GatewayRule gateway, int viewId) {
        gateway.answerInstance("basic/api/SchoolStage/GetAllSchoolStageAndSubject", "[{\"schoolStage\":{\"schoolStageID\":2,"
                + "\"schoolStageName\":\"Primary\"},\"subjects\":[{\"subjectID\":5,\"subjectName\":\"Maths\"}]}]");
        click(form.findViewById(viewId));
        ChooseSubjectActivity subject = next(form, ChooseSubjectActivity.class);
        click(subject.findViewById(R.id.create_huodong_tv_confirm));
        back(form, subject);
    }

    /** Opens the rating-dimension chooser offering n dimensions D1..Dn. */
    static CreateChooseActivity openDimensions(Activity form, GatewayRule gateway, int viewId, int n) {
        StringBuilder dims = new StringBuilder();
        // Builds the reply item by item, with commas only between items. For example, n of 3 gives
        // [{"id":1,"name":"D1"},{"id":2,"name":"D2"},{"id":3,"name":"D3"}].
        for (int i = 1; i <= n; i++) dims.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"D").append(i).append("\"}");
        gateway.answerInstance("basic/api/Activity/GetBasicEvaluateCourseForApp", "[" + dims + "]");
        click(form.findViewById(viewId));
        return next(form, CreateChooseActivity.class);
    }

    static void dimensions(Activity form, GatewayRule gateway, int viewId) {
        // Six is the fewest dimensions the chooser accepts, so offering and choosing exactly six
        // is the smallest valid pick.
        CreateChooseActivity chooser = openDimensions(form, gateway, viewId, 6);
        for (int i = 1; i <= 6; i++) click(text(chooser, "D" + i));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        back(form, chooser);
    }
}
