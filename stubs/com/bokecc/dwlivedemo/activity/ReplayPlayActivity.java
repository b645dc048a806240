// Stand-in for the CC live demo module's replay page (com.bokecc.dwlivedemo.activity.ReplayPlayActivity),
// which no registry serves. CC's replay player needs CC's cloud, so this plain page only shows the
// replay asked for: the record id (extra "recordId") and the room description set after login.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

public class ReplayPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfo room = DWLiveReplay.getInstance().getRoomInfo();
        TextView tv = new TextView(this);
        tv.setText("回放 " + getIntent().getStringExtra("recordId")
                + (room != null && room.getDesc() != null ? "\n" + room.getDesc() : ""));
        setContentView(tv);
    }
}
