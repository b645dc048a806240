package com.bokecc.sdk.mobile.push.tools;

import android.os.Build;

public class DeviceQuirks {
    /**
     * Whether the mobile device is not an HM NOTE 1LTE
     */
    public static boolean isNotHmNote1Lte() {
        // Exact, case-sensitive match against the device model string.
        return !"HM NOTE 1LTE".equals(Build.MODEL);
    }

    public static boolean isLenovoTb3(){
        // Exact, case-sensitive model match; any other model returns false.
        if("Lenovo TB3-X70F".equals(Build.MODEL)){
            return true ;
        }
        return false ;
    }
}
