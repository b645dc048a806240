/*
 * Both paths have setters, so one object follows a photo through the upload: localPath is set when
 * it is picked and remotePath once it is uploaded.
 */
package open.school.app.bean.circle;

import lib.self.bean.BeanEx;

/**
 * A photo in the pick grid: the local file before upload, the remote path after it.
 */
public class ChoosePhoto extends BeanEx {
    private String localPath;
    private String remotePath;

    public String getLocalPath() {
        return localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }
}
