package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Lists and deletes the files the app saves.
 */
public class FileHelper {

    /**
     * The files directly inside the folder, newest first (the app names its files by their save
     * time); empty when the folder does not exist.
     */
    public static List<File> listFiles(String dirPath) {
        // Compares b to a, so names sort descending as strings. That is newest first only while
        // the time names have equal length.
        return FileUtils.listFilesInDir(dirPath, (a, b) -> b.getName().compareTo(a.getName()));
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }
}
