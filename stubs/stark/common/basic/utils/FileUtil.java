package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Stand-in for the stark framework's FileUtil; written from its callers in this app. New file
 * paths under the app's internal files folder (the folder util.StorageDirUtil lists).
 */
public class FileUtil {

    private static long lastTime;

    /**
     * Returns the path of a file that does not exist yet in the folder dir (for example
     * "/Paper_PATH") under the app's files folder, named by the current time with the ending ext
     * (for example ".png"). The folder is created if needed.
     */
    public static synchronized String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        // Two calls within one millisecond still get different names.
        long time = Math.max(System.currentTimeMillis(), lastTime + 1);
        File file = new File(folder, time + ext);
        while (file.exists()) {
            time++;
            file = new File(folder, time + ext);
        }
        lastTime = time;
        return file.getPath();
    }
}
