package open.school.app.network.response;

/**
 *
 * 服务器返回整数
 *
 * 网络报头 + instance
 */
public class IntegerResponse extends SimpleResponse<Integer> {
}
