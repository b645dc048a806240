/*
 * Puts fixed service, client and version entries into a caller's request map, replacing any values
 * already under those keys; a null map is ignored.
 */
package com.bokecc.sdk.mobile.push.tools;

import java.util.Map;

public class RequestParams {

    /**
     * 添加公共的请求参数
     * @param params 请求参数
     */
    public static void addCommonParams(Map<String, String> params) {
        if(params == null){
            return;
        }
        params.put("service", "1");// 服务id
        params.put("client", "2");// 客户端标示
        params.put("version", "2.3.0");// 版本信息
    }

}
