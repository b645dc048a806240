/*
 * A process-wide publish/subscribe hub. One lazily created instance holds a list of observers.
 * Changes to that list and the snapshot taken when publishing are synchronized on the instance.
 * Delivery runs outside the lock on a copy of the list, so callbacks can subscribe, unsubscribe or
 * publish again without changing the pass that is under way.
 */
package open.school.app;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局通知
 *
 * In-process event bus: pages subscribe in onCreate/initData and unSubscribe in onDestroy;
 * publish calls onGlobalNotify on every subscriber, on the caller's thread, in the order they
 * subscribed.
 */
public class GlobalNotifier {

    /**
     * 通知类型
     */
    public enum TNotifyType {
        add_child_comment,
        add_member,
        add_sign_item,
        after_add_resource,
        after_commit_task,
        after_commit_task_upload,
        after_create_step,
        after_evaluation_refresh,
        after_finish_video,
        after_read_letter,
        choose_camera_success,
        circle_scroll_to_top,
        choose_file_success,
        choose_grade_position,
        choose_photo_success,
        choose_school_stage_position,
        choose_subject_position,
        course_video_one_more,
        del_sign_item,
        delete_attachment_item,
        delete_member,
        delete_resource,
        delete_topic_reply,
        dismiss_huodong_dot,
        edit_manage_group,
        evaluation_criterion,
        finish_activity,
        handler_timing,
        login_out,
        other_device_login,
        plan_select_type,
        post_activity_success,
        refresh_announcement_list,
        refresh_collect_list,
        refresh_course_list,
        refresh_database,
        refresh_home,
        refresh_homework_step,
        refresh_join_group_list,
        refresh_manage_group_list,
        refresh_mutual_evaluated_list,
        refresh_mutual_learned_list,
        refresh_mutual_not_evaluated_list,
        refresh_mutual_not_learn_list,
        refresh_my_mutual_learning,
        refresh_parent_comment_list,
        refresh_topic_detail,
        refresh_topic_list,
        registration_not_pass,
        registration_pass,
        show_huodong_dot,
        show_plan_select,
        show_select_learn_action,
        show_select_mutual_action,
        show_stay_handle,
        teaching_info_base_list,
        update_announcement_list_item,
        update_attachment_list,
        update_basic_info,
        update_choose_item,
        update_evaluate_course,
        update_group_member_list,
        update_huodong_detail,
        update_item_count,
        update_manage_group_list_item,
        update_manage_group_list_item_count,
        update_manager_list,
        update_member_list,
        update_parent_comment_praise,
        update_session_id,
        update_sign_list,
        update_unsign_list,
        update_user_logo,
        update_user_phone,
        update_user_real_name,
        withdraw_agree,
    }

    /**
     * Receives every published type; data is null when publish(type) was used.
     */
    public interface OnGlobalNotifier {
        void onGlobalNotify(TNotifyType type, Object data);
    }

    private static GlobalNotifier mInst;

    /**
     * Guarded by this instance's lock; keeps subscription order, which is also the order of
     * delivery.
     */
    private final List<OnGlobalNotifier> mObservers = new ArrayList<>();

    private GlobalNotifier() {
    }

    /**
     * Class-level synchronization makes sure concurrent first calls create only one instance.
     */
    public static synchronized GlobalNotifier getInstance() {
        if (mInst == null) {
            mInst = new GlobalNotifier();
        }
        return mInst;
    }

    public synchronized void subscribe(OnGlobalNotifier observer) {
        // Null observers and observers already in the list are ignored, so a single unSubscribe
        // always removes an observer completely.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unSubscribe(OnGlobalNotifier observer) {
        // Removing an observer that is not in the list does nothing.
        mObservers.remove(observer);
    }

    public void publish(TNotifyType type) {
        publish(type, null);
    }

    public void publish(TNotifyType type, Object data) {
        // A copy, so a subscriber may subscribe or unSubscribe while being notified
        List<OnGlobalNotifier> observers;
        synchronized (this) {
            // The snapshot also means that an observer removed during delivery still receives the
            // event being delivered, and one added during delivery waits for the next publish.
            observers = new ArrayList<>(mObservers);
        }
        // No lock is held while callbacks run, so a callback that publishes again does not
        // deadlock. An exception thrown by one observer stops delivery to the observers after it.
        for (OnGlobalNotifier o : observers) {
            o.onGlobalNotify(type, data);
        }
    }
}
