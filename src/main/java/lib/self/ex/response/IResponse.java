package lib.self.ex.response;

/**
 * 所有解析后的网络返回的公共类型
 */
public interface IResponse {
}
