package open.school.app.bean.statistic;

import open.school.app.network.response.SimpleListResponse;

/**
 * 课程评审、当前作业的响应实体类
 */
public class TaskResponse extends SimpleListResponse<Task> {
}
