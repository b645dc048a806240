/*
 * Callback DirectoryFragment uses to report a tapped file or folder to its host.
 */
package open.school.app.picker;

import java.io.File;

public interface FileClickListener {
    void onFileClicked(File clickedFile);
}
