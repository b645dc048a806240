package open.school.app.network.response;

/**
 *
 * 服务器返回布尔值
 *
 * 网络报头 + instance
 */
public class BooleanResponse extends SimpleResponse<Boolean> {
}
