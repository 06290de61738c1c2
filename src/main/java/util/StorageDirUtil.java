package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The one base folder the app saves its pictures under; FileUtil.generateFilePath writes below it
 * too, so the screens that list "/MyHeadscarf" and "/Paper_PATH" find what other screens saved.
 */
public class StorageDirUtil {

    public static String getBaseDir() {
        // The app's internal files folder: private to the app and needing no storage permission.
        return PathUtils.getInternalAppFilesPath();
    }
}
