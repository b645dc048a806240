// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferManager), which no registry serves:
// starts uploads through a CosXmlSimpleService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService mService;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        mService = service;
    }

    /** Uploads srcPath as bucket/cosPath; uploadId (for resuming) is not used by the stand-in. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(mService, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
