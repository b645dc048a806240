/*
 * A static wrapper that passes a string to MD5Utils.getMD5 and returns that digest text unchanged.
 */
package open.school.app.utils;

import lib.self.util.encrypt.MD5Utils;

/**
 * MD5 for the request signatures (live, questionnaire, learning state).
 */
public class Md5Util {

    private Md5Util() {
    }

    /**
     * 32 lower-case hex characters of the MD5 of the UTF-8 bytes.
     */
    public static String MD5(String s) {
        return MD5Utils.getMD5(s);
    }
}
