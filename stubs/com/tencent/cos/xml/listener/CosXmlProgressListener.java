// Stand-in for Tencent COS (com.tencent.cos.xml.listener.CosXmlProgressListener), which no registry
// serves: bytes sent so far out of the total.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
