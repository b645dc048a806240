/*
 * Implements the permission library's Rationale callback. It builds one modal dialog listing the
 * readable names of the refused permissions, then either resumes or cancels the pending request
 * through the RequestExecutor.
 */
package open.school.app;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 权限申请说明
 *
 * Shown when a permission asked for before was refused: names the permissions, then asks again
 * (继续) or gives up (取消).
 */
public class RuntimeRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Permission strings become display names, which are joined one per line under the message
        // header.
        List<String> names = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续使用该功能：\n" + TextUtils.join("\n", names);

        // The dialog cannot be cancelled, so the pending request always ends through one of the
        // two buttons and never stays open.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
