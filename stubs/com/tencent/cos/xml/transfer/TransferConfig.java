// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferConfig), which no registry serves:
// transfer tuning (part sizes). The stand-in's local store has nothing to tune.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
