/*
 * Uploads the push client id to the server. On each start it reads the id from PushManager and
 * sends request 0 only when both the id and the stored user_token are non-empty. The reply is
 * parsed into a BaseResponse, and nothing else is done with it.
 */
package open.school.app.services;

import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;

/**
 * 上传个推 ClientId 服务
 */

public class PushCIdService extends BaseService {

    private String mClientId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            mClientId = PushManager.getInstance().getClientid(this);
            // With no client id yet, or no user_token in SpUser, the start sends nothing. A later
            // start, such as the one GetuiIntentService makes when the id arrives, tries again.
            if (TextUtils.isEmpty(mClientId)) {
                return super.onStartCommand(intent, flags, startId);
            } else if (TextUtils.isEmpty(SpUser.getInstance().getString("user_token"))) {
                return super.onStartCommand(intent, flags, startId);
            }
            getDataFromNet();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 上传到服务器
     */
    private void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.saveMyClientID(mClientId));
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        return JsonParser.parseBaseResponse(result.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        baseResponse.isSuccess();
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
    }
}
