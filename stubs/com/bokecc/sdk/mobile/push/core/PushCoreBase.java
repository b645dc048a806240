// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.core.PushCoreBase (vendor SDK): the base
// class of the SDK's core singletons. Its subclass calls none of its members.
package com.bokecc.sdk.mobile.push.core;

public abstract class PushCoreBase {
}
