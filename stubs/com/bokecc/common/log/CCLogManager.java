// Stand-in for the CC (bokecc) common library (com.bokecc.common.log.CCLogManager), which no registry
// serves. The real one uploads report maps to CC's log server; this one writes each report, merged
// over the base info, to logcat (tag CCLogManager), and only after init.
package com.bokecc.common.log;

import android.util.Log;

import java.util.HashMap;

public class CCLogManager {
    private static final String TAG = "CCLogManager";
    private static CCLogManager sInstance;
    private String mBusinessId;
    private String mAppKey;
    private HashMap<String, Object> mBaseInfo = new HashMap<>();

    public static synchronized CCLogManager getInstance() {
        if (sInstance == null) {
            sInstance = new CCLogManager();
        }
        return sInstance;
    }

    public void init(String businessId, String appKey) {
        mBusinessId = businessId;
        mAppKey = appKey;
    }

    public void setBaseInfo(HashMap<String, Object> baseInfo) {
        mBaseInfo = baseInfo == null ? new HashMap<>() : new HashMap<>(baseInfo);
    }

    public void log(HashMap<String, Object> report) {
        if (mBusinessId == null || report == null) {
            return;
        }
        HashMap<String, Object> entry = new HashMap<>(mBaseInfo);
        entry.putAll(report);
        Log.i(TAG, mBusinessId + "/" + mAppKey + " " + entry);
    }
}
