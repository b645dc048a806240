/*
 * Receives the permissions granted and the permissions denied by a runtime request.
 */
package lib.self.ex.interfaces;

import java.util.List;

/**
 * 运行时权限请求结果
 */
public interface IPermissionListener {

    void onGranted(List<String> permissions);

    void onDenied(List<String> permissions);
}
