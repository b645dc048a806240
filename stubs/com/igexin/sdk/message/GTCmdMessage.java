// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage), which no registry serves:
// the result of an SDK command (e.g. setting a tag or alias), identified by its action code.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
