package open.school.app.network.response;

/**
 *
 * 服务器返回字符串
 *
 * 网络报头 + instance
 */
public class StringResponse extends SimpleResponse<String> {
}
