/*
 * Sums file lengths and counts plain files by walking a directory tree recursively, and formats a
 * byte count with binary units. A null or missing path yields zero, and unreadable directories add
 * nothing.
 */
package com.renrono.kenide.utils;

import java.io.File;
import java.text.DecimalFormat;

public class GetFileSizeUtil {

    /**
     * 文件或文件夹大小（字节）
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, so that branch adds nothing
        // instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Units step by 1024 and always show two decimals, e.g. 1536 gives "1.50KB"; the decimal
     * separator follows the default locale.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 文件夹下所有文件的数量（不含文件夹）
     */
    public static int getFolderSubFilesNumber(File folder) {
        if (folder == null || !folder.exists()) {
            return 0;
        }
        if (folder.isFile()) {
            return 1;
        }
        int number = 0;
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                number += child.isFile() ? 1 : getFolderSubFilesNumber(child);
            }
        }
        return number;
    }
}
