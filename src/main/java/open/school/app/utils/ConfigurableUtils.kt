/*
 * Builds the home-screen menu for the signed-in user and splits it into fixed-size pages.
 * getConfigurableList reads a role id and a category type from SpUser, picks one hard-coded
 * sequence of menu entries for that pair, and keeps only the entries whose permission code passes
 * Utils.checkPermissionInList. Each kept entry becomes a HomeConfigurableBean built by
 * addConfigurablePermission. That entry list is then meant to be fed to
 * createHomeConfigurableContainers, which cuts it, in order, into HomeConfigurableContainer chunks
 * of at most maxSeparate beans. No state is kept between calls, so each call reflects the stored
 * values and permissions at that moment.
 */
package open.school.app.utils

import android.content.Context
import open.school.app.R
import open.school.app.bean.index.HomeConfigurableBean
import open.school.app.bean.index.HomeConfigurableContainer
import open.school.app.sp.SpUser

/**
 * Has no fields or instance members; everything is called through the companion, e.g.
 * ConfigurableUtils.getConfigurableList(context).
 */
class ConfigurableUtils {
    companion object {
        /**
         * Returns the permitted menu entries for the stored role, in display order, which is the
         * order of the add calls inside the matching branch. Only role ids 0, 1, 2, 3 and 4
         * combined with category types 0 or 1 have branches; any other value, or a null, falls
         * through every check and returns an empty list.
         */
        fun getConfigurableList(context: Context): List<HomeConfigurableBean> {
            // A new list is made on every call, so the caller owns the result and may change it.
            val mList: ArrayList<HomeConfigurableBean> = ArrayList()
            // The !! makes the call throw NullPointerException if SpUser.getInstance() returns
            // null. The value stored under "trans_role_id" chooses the outer branch.
            val roleId = SpUser.getInstance()!!.getInt("trans_role_id")
            // The value stored under "category_type" chooses the inner branch within the role;
            // both values are read once, before any branching.
            val roleType = SpUser.getInstance()!!.getInt("category_type")
            // With a null role id no branch runs and the method returns the empty list.
            if (roleId != null) {
                if (roleId == 0) {
                    if (roleType != null) {
                        if (roleType == 0) {
                            // Every entry follows the same pattern: the code passed to
                            // Utils.checkPermissionInList is also stored in the bean, so a new
                            // entry must use the same code string in both places. Role 0 with type
                            // 0 yields up to six entries.
                            if (Utils.checkPermissionInList("Mobile49")){
                                // The label is resolved through context at this point, so the bean
                                // holds a fixed string in that context's language, not a resource
                                // id.
                                mList.add(addConfigurablePermission(context.getString(R.string.manager_user), R.mipmap.ic_manager_user, "Mobile49"))
                            }
                            if (Utils.checkPermissionInList("Mobile17")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile17"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile09")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile09"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        } else if (roleType == 1) {
                            // Role 0 with type 1 offers the type 0 entries plus a school-based
                            // assessment entry, so up to seven.
                            if (Utils.checkPermissionInList("Mobile49")){
                                mList.add(addConfigurablePermission(context.getString(R.string.manager_user), R.mipmap.ic_manager_user, "Mobile49"))
                            }
                            if (Utils.checkPermissionInList("Mobile17")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile17"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile09")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile09"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            // Mobile05 is placed before Mobile40, so when both pass, assessment
                            // shows ahead of research resources.
                            if (Utils.checkPermissionInList("Mobile05")){
                                mList.add(addConfigurablePermission(context.getString(R.string.school_based_assessment), R.mipmap.home_icon_evaluation, "Mobile05"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        }
                    }
                }else if (roleId == 1) {
                    // For role 1 the activity-manager entry is gated by Mobile07, not the Mobile09
                    // used for role 0, and the list also adds group management and live class.
                    // With type 0 there are up to eight entries.
                    if (roleType != null) {
                        if (roleType == 0) {
                            if (Utils.checkPermissionInList("Mobile49")){
                                mList.add(addConfigurablePermission(context.getString(R.string.manager_user), R.mipmap.ic_manager_user, "Mobile49"))
                            }
                            if (Utils.checkPermissionInList("Mobile07")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile07"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile11")){
                                mList.add(addConfigurablePermission(context.getString(R.string.group_manager), R.mipmap.home_icon_group_manage, "Mobile11"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            if (Utils.checkPermissionInList("Mobile14")){
                                mList.add(addConfigurablePermission(context.getString(R.string.live_class), R.mipmap.home_icon_live_classroom, "Mobile14"))
                            }
                            // Here plan_and_summary is gated by Mobile15; role 0 gates the same
                            // label with Mobile17.
                            if (Utils.checkPermissionInList("Mobile15")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile15"))
                            }
                        }else if (roleType == 1) {
                            // Role 1 with type 1 has the longest sequence, up to ten entries. It
                            // uses the planning_summary label under Mobile26 rather than
                            // plan_and_summary.
                            if (Utils.checkPermissionInList("Mobile49")){
                                mList.add(addConfigurablePermission(context.getString(R.string.manager_user), R.mipmap.ic_manager_user, "Mobile49"))
                            }
                            if (Utils.checkPermissionInList("Mobile26")){
                                mList.add(addConfigurablePermission(context.getString(R.string.planning_summary), R.mipmap.home_icon_plan_summary, "Mobile26"))
                            }
                            if (Utils.checkPermissionInList("Mobile27")){
                                // Mobile27 (research report) appears only in this branch.
                                mList.add(addConfigurablePermission(context.getString(R.string.research_report), R.mipmap.home_icon_report, "Mobile27"))
                            }
                            if (Utils.checkPermissionInList("Mobile07")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile07"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            if (Utils.checkPermissionInList("Mobile14")){
                                mList.add(addConfigurablePermission(context.getString(R.string.live_class), R.mipmap.home_icon_live_classroom, "Mobile14"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile11")){
                                mList.add(addConfigurablePermission(context.getString(R.string.group_manager), R.mipmap.home_icon_group_manage, "Mobile11"))
                            }
                            // School-based assessment is gated by Mobile0503 here, while other
                            // roles use Mobile05 for the same label and icon.
                            if (Utils.checkPermissionInList("Mobile0503")){
                                mList.add(addConfigurablePermission(context.getString(R.string.school_based_assessment), R.mipmap.home_icon_evaluation, "Mobile0503"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        }
                    }
                } else if (roleId == 2 || roleId == 3) {
                    // Role ids 2 and 3 share these branches and get identical lists. Neither
                    // category type has a manager_user entry.
                    if (roleType != null) {
                        if (roleType == 0) {
                            if (Utils.checkPermissionInList("Mobile06")){
                                // Mobile06 is shown as my_activity here but as school_activity in
                                // the type 1 branch below, so one code maps to two labels
                                // depending on the type.
                                mList.add(addConfigurablePermission(context.getString(R.string.my_activity), R.mipmap.home_icon_activity_management, "Mobile06"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile10")){
                                // Mobile10 (my_group) shares its icon with group_manager but has a
                                // different code.
                                mList.add(addConfigurablePermission(context.getString(R.string.my_group), R.mipmap.home_icon_group_manage, "Mobile10"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            if (Utils.checkPermissionInList("Mobile15")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile15"))
                            }
                        }else if (roleType == 1) {
                            if (Utils.checkPermissionInList("Mobile34")){
                                // Role 2 or 3 with type 1 starts with course study and yields up
                                // to nine entries.
                                mList.add(addConfigurablePermission(context.getString(R.string.course_study), R.mipmap.home_icon_course, "Mobile34"))
                            }
                            if (Utils.checkPermissionInList("Mobile06")){
                                mList.add(addConfigurablePermission(context.getString(R.string.school_activity), R.mipmap.home_icon_activity_management, "Mobile06"))
                            }
                            if (Utils.checkPermissionInList("Mobile28")){
                                // Mobile28 (research statistics) appears only in this branch.
                                mList.add(addConfigurablePermission(context.getString(R.string.research_statistics), R.mipmap.home_icon_statistics, "Mobile28"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            if (Utils.checkPermissionInList("Mobile15")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile15"))
                            }
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile29")){
                                // Mobile29 reuses the group-management icon under the
                                // research_group label.
                                mList.add(addConfigurablePermission(context.getString(R.string.research_group), R.mipmap.home_icon_group_manage, "Mobile29"))
                            }
                            if (Utils.checkPermissionInList("Mobile05")){
                                mList.add(addConfigurablePermission(context.getString(R.string.school_based_assessment), R.mipmap.home_icon_evaluation, "Mobile05"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        }
                    }
                } else if (roleId == 4) {
                    if (roleType != null) {
                        if (roleType == 0) {
                            // Role 4 gates plan_and_summary with Mobile16 and activity management
                            // with Mobile08, which differ from the codes used for roles 0 to 3.
                            if (Utils.checkPermissionInList("Mobile16")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile16"))
                            }
                            if (Utils.checkPermissionInList("Mobile51")){
                                // Mobile51 (area subject group) appears only in the role 4
                                // branches.
                                mList.add(addConfigurablePermission(context.getString(R.string.area_subject_group), R.mipmap.home_icon_area_subject_group, "Mobile51"))
                            }
                            if (Utils.checkPermissionInList("Mobile08")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile08"))
                            }
                            if (Utils.checkPermissionInList("Mobile14")){
                                mList.add(addConfigurablePermission(context.getString(R.string.live_class), R.mipmap.home_icon_live_classroom, "Mobile14"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            // Notice announcement is offered to role 4 only when the type is 0;
                            // the type 1 branch below omits it.
                            if (Utils.checkPermissionInList("Mobile22")){
                                mList.add(addConfigurablePermission(context.getString(R.string.notice_announcement), R.mipmap.home_icon_announcement, "Mobile22"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        } else if (roleType == 1) {
                            if (Utils.checkPermissionInList("Mobile16")){
                                mList.add(addConfigurablePermission(context.getString(R.string.plan_and_summary), R.mipmap.home_icon_plan_summary, "Mobile16"))
                            }
                            if (Utils.checkPermissionInList("Mobile51")){
                                mList.add(addConfigurablePermission(context.getString(R.string.area_subject_group), R.mipmap.home_icon_area_subject_group, "Mobile51"))
                            }
                            if (Utils.checkPermissionInList("Mobile08")){
                                mList.add(addConfigurablePermission(context.getString(R.string.activity_manager), R.mipmap.home_icon_activity_management, "Mobile08"))
                            }
                            if (Utils.checkPermissionInList("Mobile14")){
                                mList.add(addConfigurablePermission(context.getString(R.string.live_class), R.mipmap.home_icon_live_classroom, "Mobile14"))
                            }
                            if (Utils.checkPermissionInList("Mobile23")){
                                mList.add(addConfigurablePermission(context.getString(R.string.evaluation_course), R.mipmap.home_icon_evaluate_course, "Mobile23"))
                            }
                            // In place of the notice entry, role 4 with type 1 offers school-based
                            // assessment, so both types cap at seven entries.
                            if (Utils.checkPermissionInList("Mobile05")){
                                mList.add(addConfigurablePermission(context.getString(R.string.school_based_assessment), R.mipmap.home_icon_evaluation, "Mobile05"))
                            }
                            if (Utils.checkPermissionInList("Mobile40")){
                                mList.add(addConfigurablePermission(context.getString(R.string.research_resources), R.mipmap.home_icon_training_resources, "Mobile40"))
                            }
                        }
                    }
                }
            }
            // The result may be empty, as noted above; callers receive an empty list rather than
            // null.
            return mList
        }

        /**
         * Builds one menu bean. The name, resourceId and permission are copied as given, without
         * any check, so the bean keeps the same code that gated it.
         */
        fun addConfigurablePermission(name: String, resourceId: Int, permission: String): HomeConfigurableBean {
            val homeConfigurableBean = HomeConfigurableBean()
            homeConfigurableBean.name = name
            homeConfigurableBean.resourceId = resourceId
            homeConfigurableBean.permission = permission
            return homeConfigurableBean
        }

        /**
         * 设定：每个容器内的list数量不能超过maxSeparate
         * 一、计算需要创建多少个容器：
         * 集合数量÷maxSeparate
         * 若有余数，则需要创建的容器=结果+1
         * 若无余数，则需要创建的容器=结果
         *
         * 此逻辑需要一个List<T>容器和一个容器内每块最大的数量值
         */
        fun createHomeConfigurableContainers(mList: List<HomeConfigurableBean>, maxSeparate: Int): List<HomeConfigurableContainer> {
            // The containers are collected here in the same order as the items in mList.
            val contentList: MutableList<HomeConfigurableContainer> = mutableListOf()
            // maxSeparate must be positive: a zero makes this remainder throw ArithmeticException.
            val leftList = mList.size % maxSeparate
            // Integer division rounds down, so any remainder bumps the count by one. Example: 10
            // items with maxSeparate 4 give 10/4 = 2 remainder 2, hence 3; 8 items give 8/4 = 2
            // remainder 0, hence 2.
            var num = mList.size / maxSeparate
            num = if (leftList > 0) num + 1 else {
                num
            }
            // With a positive maxSeparate, num is 0 only when mList is empty. In that case one
            // container holding an empty list is returned, so the result never has zero
            // containers.
            if (num == 0) {
                val content = HomeConfigurableContainer()
                content.setmLists(mutableListOf())
                // This loop runs over mList, which is empty whenever this branch is reached, so
                // the single container stays empty.
                for (bean in mList) {
                    content.getmLists().add(bean)
                }
                contentList.add(content)
                return contentList
            }
            // i is the index in mList where the current container starts, and it steps by
            // maxSeparate.
            var i = 0
            //外层循环每次创建一个新容器，内层循环最多向其中填入maxSeparate个元素
            while (i < mList.size) {
                // Each container gets its own new mutable list, so containers never share a
                // backing list. They do hold the same bean objects as mList.
                val content = HomeConfigurableContainer()
                content.setmLists(mutableListOf())
                // The range can run past the end of mList on the last container. Example: i = 8
                // with maxSeparate 4 tries j = 8 to 11 against 10 items.
                for (j in i until i + maxSeparate) {
                    // When j reaches mList.size the rest of the range is skipped, so the last
                    // container keeps only the items that remain, 2 in the 10-item example.
                    if (j >= mList.size) {
                        break
                        //若最后一个容器不是完全数量，没有可获得的item时跳出循环
                    } else {
                        content.getmLists().add(mList[j])
                    }
                }
                // The container is added even when it is only partly filled. It is never empty
                // here, because the loop runs only while i < mList.size.
                contentList.add(content)
                // Example with 10 items and maxSeparate 4: i goes 0, 4, 8, then 12 ends the loop,
                // after filling containers of sizes 4, 4 and 2.
                i += maxSeparate
            }
            // For non-empty input the number of containers equals num; for empty input the early
            // return above has already produced one container.
            return contentList
        }
    }
}
