package open.school.app.network.response.info.group;

import open.school.app.bean.info.group.TeacherGroupInfo;
import open.school.app.network.response.SimpleResponse;

/**
 * 教研组信息
 */
public class TeacherGroupInfoResponse extends SimpleResponse<TeacherGroupInfo> {
}
