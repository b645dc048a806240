// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.entity.BaseInfo (vendor SDK): the empty
// result of a reply that is only checked (ResponseParser.parseBaseInfo).
package com.bokecc.sdk.mobile.push.entity;

public class BaseInfo {
}
