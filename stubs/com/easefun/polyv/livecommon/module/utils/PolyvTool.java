// Stand-in for Polyv's live demo module (com.easefun.polyv.livecommon.module.utils.PolyvTool), which
// no registry serves: signs request parameters the Polyv way, MD5 (upper-case hex) of the app secret,
// then every key and value in key order, then the app secret again. appId is not part of the
// signature (callers send it beside it).
package com.easefun.polyv.livecommon.module.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class PolyvTool {
    private PolyvTool() {
    }

    public static String getSign(Map<String, String> params, String appId, String appSecret) {
        StringBuilder plain = new StringBuilder(appSecret == null ? "" : appSecret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            plain.append(e.getKey()).append(e.getValue() == null ? "" : e.getValue());
        }
        plain.append(appSecret == null ? "" : appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
