// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.pojo.TemplateInfo), which no registry
// serves: the room's page template, reported on login. The app reads nothing from it.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
