/*
 * All state sits in static fields of a class that can't be instantiated, so every screen in the
 * process reads and writes the same values. Getters hand out the stored lists and maps themselves,
 * not copies. A screen that adds to a choose map therefore changes what every other screen sees,
 * until a setter or clearCreateData replaces that map. The base lists begin as null and stay null
 * until their setters run, so readers must allow for null. The update-app name and state are
 * written together by setUpdateAppInit and checked through getUpdateAppInit.
 */
package open.school.app.utils;

import java.util.HashMap;
import java.util.List;

import open.school.app.bean.common.SchoolStageAndSubject;
import open.school.app.bean.course.CourseCategory;
import open.school.app.bean.group.GroupType;
import open.school.app.bean.huodong.create.BasicEvaluateCourseType;
import open.school.app.bean.huodong.create.Category;
import open.school.app.bean.huodong.create.ManagerUser;
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject;
import open.school.app.bean.huodong.create.SimpleArea;
import open.school.app.bean.huodong.create.SimpleGroup;
import open.school.app.bean.huodong.create.SimpleSchool;
import open.school.app.bean.huodong.create.SimpleUser;
import open.school.app.bean.huodong.create.StepType;
import open.school.app.network.response.group.GroupMemberForAddListResponse;

/**
 * 页面间共享的内存数据
 *
 * Base lists fetched once and kept for the process (group types, course categories, school
 * stages and subjects, activity/step/evaluate-course types), the update-app state, and the state of
 * the create-activity screens (chosen members, picker positions, lecturer), which clearCreateData()
 * resets when those screens close. The choose maps are never null.
 */
public class DataUtil {

    private static List<GroupType> mGroupTypeList; // 小组类型
    private static List<CourseCategory> mCourseCategoryList; // 课程分类
    /**
     * 任教信息基础数据（学段学科）; public because Kotlin screens read it as DataUtil.teachingInfoBaseList.
     */
    public static List<SchoolStageAndSubject> teachingInfoBaseList;
    /**
     * Separate from teachingInfoBaseList, although both hold SchoolStageAndSubject lists; each has
     * its own setter and neither updates the other.
     */
    private static List<SchoolStageAndSubject> mSchoolStageAndSubjectList; // 学段学科
    private static List<Category> mActivityTypeList; // 活动分类
    private static List<StepType> mStepTypeList; // 环节类型
    private static List<BasicEvaluateCourseType> mBasicEvaluateCourseList; // 评课类型
    /**
     * Its entries are positions into mBasicEvaluateCourseList, so they only make sense against
     * that list. It starts null, and clearCreateData puts it back to null, not to an empty list.
     */
    private static List<Integer> mChoseBasicEvaluateCourseList; // 已选的评课类型（下标）

    private static GroupMemberForAddListResponse mGroupMemberForAddListResponse; // 添加组员的候选人
    private static boolean mHasGroup; // 是否已加入/创建小组
    private static boolean mIsShowingUpdateApp; // 更新弹窗是否在显示
    // 更新包：名字与下载状态（开始下载时为包名，暂停后为""）
    private static String mUpdateAppName;
    private static String mUpdateAppInit;

    /**
     * Created at class load, so the choose maps are non-null from the start. The setters and
     * clearCreateData replace them only with non-null maps.
     */
    private static HashMap<String, SimpleUser> mChooseTeacherMap = new HashMap<>(); // 选择的老师
    private static HashMap<String, SimpleUser> mChooseTeachingTeacherMap = new HashMap<>(); // 选择的主讲老师
    private static HashMap<String, ManagerUser> mChooseManagerMap = new HashMap<>(); // 选择的管理员
    /**
     * The only choose map keyed by Integer; the others use String keys.
     */
    private static HashMap<Integer, SimpleGroup> mChooseGroupMap = new HashMap<>(); // 选择的教研组
    private static HashMap<String, SimpleSchool> mChooseSchoolMap = new HashMap<>(); // 选择的学校
    private static HashMap<String, SimpleArea> mChooseAreaMap = new HashMap<>(); // 选择的地区
    private static HashMap<String, SchoolStageConnectionSubject> mChooseSubjectMap = new HashMap<>(); // 选择的学段学科
    /**
     * Picker positions default to 0, and clearCreateData sets them back to 0, so a reset picker
     * sits at position 0.
     */
    private static int mCategoryPrimaryPosition; // 活动分类一级
    private static int mCategorySecondaryPosition; // 活动分类二级
    private static int mSubjectPrimaryPosition; // 学段
    private static int mSubjectSecondaryPosition; // 学科
    private static int mChooseDatePosition; // 选择的日期
    private static int mStartDatePosition; // 开始日期
    private static int mEndDatePosition; // 结束日期
    private static int mStartTimePosition; // 开始时间
    private static int mEndTimePosition; // 结束时间
    /**
     * Starts as an empty string and clearCreateData restores that, but setLecturerId stores
     * whatever it is given.
     */
    private static String mLecturerId = ""; // 主讲人

    /**
     * Private, so the class is used only through its static members.
     */
    private DataUtil() {
    }

    public static List<GroupType> getGroupTypeList() {
        return mGroupTypeList;
    }

    public static void setGroupTypeList(List<GroupType> list) {
        mGroupTypeList = list;
    }

    public static List<CourseCategory> getCourseCategoryList() {
        return mCourseCategoryList;
    }

    public static void setCourseCategoryList(List<CourseCategory> list) {
        mCourseCategoryList = list;
    }

    /**
     * Reads the same public field that Kotlin code reaches directly, so a direct write to
     * teachingInfoBaseList and a call to setTeachingInfoBaseList have the same effect.
     */
    public static List<SchoolStageAndSubject> getTeachingInfoBaseList() {
        return teachingInfoBaseList;
    }

    public static void setTeachingInfoBaseList(List<SchoolStageAndSubject> list) {
        teachingInfoBaseList = list;
    }

    public static List<SchoolStageAndSubject> getSchoolStageAndSubjectList() {
        return mSchoolStageAndSubjectList;
    }

    public static void setSchoolStageAndSubjectList(List<SchoolStageAndSubject> list) {
        mSchoolStageAndSubjectList = list;
    }

    public static List<Category> getActivityTypeList() {
        return mActivityTypeList;
    }

    public static void setActivityTypeList(List<Category> list) {
        mActivityTypeList = list;
    }

    public static List<StepType> getStepTypeList() {
        return mStepTypeList;
    }

    public static void setStepTypeList(List<StepType> list) {
        mStepTypeList = list;
    }

    public static List<BasicEvaluateCourseType> getBasicEvaluateCourseList() {
        return mBasicEvaluateCourseList;
    }

    public static void setBasicEvaluateCourseList(List<BasicEvaluateCourseType> list) {
        mBasicEvaluateCourseList = list;
    }

    public static List<Integer> getChoseBasicEvaluateCourseList() {
        return mChoseBasicEvaluateCourseList;
    }

    /**
     * Stores the caller's list. clearCreateData later drops the field to null without touching
     * that list, so anyone still holding it keeps the old choices.
     */
    public static void setChoseBasicEvaluateCourseList(List<Integer> list) {
        mChoseBasicEvaluateCourseList = list;
    }

    public static GroupMemberForAddListResponse getGroupMemberForAddListResponse() {
        return mGroupMemberForAddListResponse;
    }

    /**
     * Not reset by clearCreateData, so the candidate list outlives the create screens until it is
     * set again.
     */
    public static void setGroupMemberForAddListResponse(GroupMemberForAddListResponse response) {
        mGroupMemberForAddListResponse = response;
    }

    public static boolean isHasGroup() {
        return mHasGroup;
    }

    /**
     * Also left alone by clearCreateData.
     */
    public static void setHasGroup(boolean hasGroup) {
        mHasGroup = hasGroup;
    }

    public static void setIsShowingUpdateApp(boolean isShowing) {
        mIsShowingUpdateApp = isShowing;
    }

    /**
     * Writes name and state in one call; getUpdateAppInit compares only against the state,
     * mUpdateAppInit.
     */
    public static void setUpdateAppInit(String updateName, String init) {
        mUpdateAppName = updateName;
        mUpdateAppInit = init;
    }

    /**
     * true when the download of this package still has to be started: never started in this
     * process, or paused since.
     */
    public static boolean getUpdateAppInit(String updateName) {
        // Compares the given name with the stored state, not with mUpdateAppName. After
        // setUpdateAppInit("a", "a"), a call with "a" gives false and one with "b" gives true.
        // Before any set the state is null, so every name gives true, and a null name always does.
        return updateName == null || !updateName.equals(mUpdateAppInit);
    }

    /**
     * Returns the live map, so callers add and remove choices in place. The field points to a new
     * map only after a set call or clearCreateData.
     */
    public static HashMap<String, SimpleUser> getChooseTeacherMap() {
        return mChooseTeacherMap;
    }

    public static void setChooseTeacherMap(HashMap<String, SimpleUser> map) {
        // A null argument becomes a new empty map, which keeps the never-null rule. A non-null map
        // is stored as given and stays shared with the caller.
        mChooseTeacherMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<String, SimpleUser> getChooseTeachingTeacherMap() {
        return mChooseTeachingTeacherMap;
    }

    public static void setChooseTeachingTeacherMap(HashMap<String, SimpleUser> map) {
        // Same null-to-empty rule as setChooseTeacherMap; the manager, group, school, area and
        // subject setters below follow it too.
        mChooseTeachingTeacherMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<String, ManagerUser> getChooseManagerMap() {
        return mChooseManagerMap;
    }

    public static void setChooseManagerMap(HashMap<String, ManagerUser> map) {
        mChooseManagerMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<Integer, SimpleGroup> getChooseGroupMap() {
        return mChooseGroupMap;
    }

    public static void setChooseGroupMap(HashMap<Integer, SimpleGroup> map) {
        mChooseGroupMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<String, SimpleSchool> getChooseSchoolMap() {
        return mChooseSchoolMap;
    }

    public static void setChooseSchoolMap(HashMap<String, SimpleSchool> map) {
        mChooseSchoolMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<String, SimpleArea> getChooseAreaMap() {
        return mChooseAreaMap;
    }

    public static void setChooseAreaMap(HashMap<String, SimpleArea> map) {
        mChooseAreaMap = map == null ? new HashMap<>() : map;
    }

    public static HashMap<String, SchoolStageConnectionSubject> getChooseSubjectMap() {
        return mChooseSubjectMap;
    }

    public static void setChooseSubjectMap(HashMap<String, SchoolStageConnectionSubject> map) {
        mChooseSubjectMap = map == null ? new HashMap<>() : map;
    }

    public static int getCategoryPrimaryPosition() {
        return mCategoryPrimaryPosition;
    }

    /**
     * Stores any int with no range check; the same holds for the other position setters.
     */
    public static void setCategoryPrimaryPosition(int position) {
        mCategoryPrimaryPosition = position;
    }

    public static int getCategorySecondaryPosition() {
        return mCategorySecondaryPosition;
    }

    public static void setCategorySecondaryPosition(int position) {
        mCategorySecondaryPosition = position;
    }

    public static int getSubjectPrimaryPosition() {
        return mSubjectPrimaryPosition;
    }

    public static void setSubjectPrimaryPosition(int position) {
        mSubjectPrimaryPosition = position;
    }

    public static int getSubjectSecondaryPosition() {
        return mSubjectSecondaryPosition;
    }

    public static void setSubjectSecondaryPosition(int position) {
        mSubjectSecondaryPosition = position;
    }

    public static int getChooseDatePosition() {
        return mChooseDatePosition;
    }

    public static void setChooseDatePosition(int position) {
        mChooseDatePosition = position;
    }

    public static void setStartDatePosition(int position) {
        mStartDatePosition = position;
    }

    public static void setEndDatePosition(int position) {
        mEndDatePosition = position;
    }

    public static int getStartTimePosition() {
        return mStartTimePosition;
    }

    public static void setStartTimePosition(int position) {
        mStartTimePosition = position;
    }

    public static int getEndTimePosition() {
        return mEndTimePosition;
    }

    public static void setEndTimePosition(int position) {
        mEndTimePosition = position;
    }

    public static String getLecturerId() {
        return mLecturerId;
    }

    /**
     * No null check here, unlike the choose-map setters, so after setLecturerId(null)
     * getLecturerId returns null until the next set or clearCreateData.
     */
    public static void setLecturerId(String lecturerId) {
        mLecturerId = lecturerId;
    }

    /**
     * 清空创建活动的选择（关闭创建页时）
     */
    public static void clearCreateData() {
        // Each choose map is replaced by a new one rather than cleared. A screen still holding an
        // old map keeps its entries, while later getters see an empty map.
        mChooseTeacherMap = new HashMap<>();
        mChooseTeachingTeacherMap = new HashMap<>();
        mChooseManagerMap = new HashMap<>();
        mChooseGroupMap = new HashMap<>();
        mChooseSchoolMap = new HashMap<>();
        mChooseAreaMap = new HashMap<>();
        mChooseSubjectMap = new HashMap<>();
        // Every picker position returns to 0, its value at class load.
        mCategoryPrimaryPosition = 0;
        mCategorySecondaryPosition = 0;
        mSubjectPrimaryPosition = 0;
        mSubjectSecondaryPosition = 0;
        mChooseDatePosition = 0;
        mStartDatePosition = 0;
        mEndDatePosition = 0;
        mStartTimePosition = 0;
        mEndTimePosition = 0;
        mLecturerId = "";
        // Set to null, not to an empty list, so getChoseBasicEvaluateCourseList returns null after
        // a clear. The base lists, mGroupMemberForAddListResponse, mHasGroup and the update-app
        // fields are not reset here.
        mChoseBasicEvaluateCourseList = null;
    }
}
