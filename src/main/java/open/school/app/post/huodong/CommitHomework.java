/*
 * Names the activity and step the homework belongs to, with its title and content. appSubmitted is
 * a primitive boolean, so it is always present in the body and never left out like a null.
 */
package open.school.app.post.huodong;

/**
 * The homework part of SaveUserHomework; appSubmitted marks a homework sent from the app.
 */
public class CommitHomework {
    private int activityID;
    private int stepID;
    private String content;
    private String title;
    private boolean appSubmitted;

    public CommitHomework(int activityID, int stepID, String content, String title, boolean appSubmitted) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.content = content;
        this.title = title;
        this.appSubmitted = appSubmitted;
    }
}
