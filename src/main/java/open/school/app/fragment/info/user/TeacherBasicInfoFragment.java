/*
 * Shows a user's basic information without loading anything itself: rows arrive only through the
 * update_basic_info global notification, whose payload replaces the list before the view is
 * redrawn, and other notification types are ignored.
 */
package open.school.app.fragment.info.user;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.GlobalNotifier;
import open.school.app.adapter.info.user.UserBasicInfoAdapter;
import open.school.app.bean.info.user.UserBasicInfo;
import open.school.app.fragment.base.BaseRecyclerFragment;

/**
 * 老师基本资料
 */
public class TeacherBasicInfoFragment extends BaseRecyclerFragment<UserBasicInfo> {


    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new UserBasicInfoAdapter();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case update_basic_info:
                setData((ArrayList) data);
                invalidate();
                break;
        }
    }
}
