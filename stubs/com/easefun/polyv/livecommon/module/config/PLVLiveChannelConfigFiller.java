// Stand-in for Polyv's live demo module (com.easefun.polyv.livecommon.module.config.
// PLVLiveChannelConfigFiller), which no registry serves: holds the account the player uses.
package com.easefun.polyv.livecommon.module.config;

public final class PLVLiveChannelConfigFiller {
    private static String sUserId;
    private static String sAppId;
    private static String sAppSecret;

    private PLVLiveChannelConfigFiller() {
    }

    public static void setupAccount(String userId, String appId, String appSecret) {
        sUserId = userId;
        sAppId = appId;
        sAppSecret = appSecret;
    }

    /** True once setupAccount has been given a complete account. */
    public static boolean hasAccount() {
        return sUserId != null && sAppId != null && sAppSecret != null;
    }
}
