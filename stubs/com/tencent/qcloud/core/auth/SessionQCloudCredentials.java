// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.auth.SessionQCloudCredentials),
// which no registry serves: temporary keys with a session token. keyTime is "start;end" in Unix
// seconds.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final String keyTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.keyTime = keyTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    /** Valid until the end of keyTime; a keyTime that is not "start;end" counts as valid. */
    @Override
    public boolean isValid() {
        String[] parts = keyTime == null ? new String[0] : keyTime.split(";");
        if (parts.length != 2) {
            return true;
        }
        try {
            return System.currentTimeMillis() / 1000 < Long.parseLong(parts[1].trim());
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
