/*
 * Fetches a user's role level and opens TeacherInfoActivity for that user when the server reports
 * success with a level above 6. onStartCommand stores the id in mUserId and issues request 0, and
 * onNetworkResponse parses the body into an IntegerResponse. onNetworkSuccess reads mUserId again
 * when launching and then stops the service; onNetworkError also stops it.
 */
package open.school.app.services;

import android.content.Intent;
import android.text.TextUtils;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.App;
import open.school.app.activity.info.user.TeacherInfoActivity;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.IntegerResponse;
import open.school.app.network.response.JsonParser;

public class GetUserRoleLevelService extends BaseService {

    private String mUserId;

    private String KInvalidUserId = "00000000-0000-0000-0000-000000000000";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            mUserId = intent.getStringExtra("user_id");
            // An empty id, or one equal to KInvalidUserId, sends no request.
            if (TextUtils.isEmpty(mUserId) || mUserId.equals(KInvalidUserId)) {
                return super.onStartCommand(intent, flags, startId);
            }
            getUserRoleLevel();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getUserRoleLevel() {
        exeNetworkRequest(0, NetworkRequestFactory.getUserRoleLevel(mUserId));
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        return JsonParser.parseIntegerResponse(result.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        IntegerResponse integerResponse = (IntegerResponse) result;
        if (integerResponse.isSuccess()) {
            // Level 7 or higher launches; level 6 or lower, or an unsuccessful response, only
            // stops the service.
            if (integerResponse.getInstance() > 6) {
                Intent intent = new Intent(App.getCt(), TeacherInfoActivity.class);
                // Required because the activity is started from a service, which has no task of
                // its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("user_id", mUserId);
                startActivity(intent);
            }
        }
        stopSelf();
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        stopSelf();
    }
}
