/*
 * Static helpers for local file I/O: deleting a regular file, reading a whole file into a String,
 * writing a String over a file, and creating a file or directory together with its parents.
 * writeFile calls ensureFile when the target is absent, so parent directories exist before the
 * stream opens. deleteFile, writeFile and ensureFile log failures through AppLogger instead of
 * throwing, while readFile lets IOException out to its caller.
 */
package com.bd.ad.v.game.center.login.util;

import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private static final byte[] PNG_HEADER = { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };

    private static final byte[] JPEG_HEADER = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF };

    private static final byte[] GIF89A_HEADER = { 'G', 'I', 'F', '8', '9', 'a' };

    private static final byte[] GIF87A_HEADER = { 'G', 'I', 'F', '8', '7', 'a' };

    /**
     * Returns true only when the path is non-empty, names an existing regular file and File.delete
     * succeeds; directories, missing paths and exceptions all give false.
     */
    public static boolean deleteFile(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                return file.delete();
            }
        } catch (Exception e) {
            AppLogger.logError("FileUtils", "deleteFile Exception" + e.getMessage());
        }
        return false;

    }

    /**
     * Returns null when the file does not exist; otherwise the bytes read are decoded with the
     * platform default charset, matching writeFile's getBytes.
     */
    public static String readFile(String path) throws IOException {
        String res = null;
        File file = new File(path);
        if (file.exists()) {
            FileInputStream stream = new FileInputStream(file);
            try {
                byte[] buf = new byte[stream.available()];
                stream.read(buf);
                res = new String(buf);
            } finally {
                stream.close();
            }
        }
        return res;
    }

    /**
     * Null or empty content returns early, so an existing file is left as it was instead of being
     * truncated to zero bytes.
     */
    public static void writeFile(String content, String path) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Locking on the class object serializes every writeFile call in the process, so two
        // writers never interleave bytes in one file.
        synchronized (FileUtils.class) {
			File file = new File(path);
			if (file.exists() == false) {
				ensureFile(file.getPath(), true);
			}
			FileOutputStream stream = null;
			try {
				// Opening without the append flag truncates the file, so afterwards it holds only
				// this content.
				stream = new FileOutputStream(file);
				stream.write(content.getBytes());
			} catch (Exception e) {
				AppLogger.logError("FileUtils", "Exception" + AppLogger.getStackTraceString(e));
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e1) {
					}
				}
			}
        }
    }

    /**
     * With isFile false the whole path is created as directories; with true, the parent
     * directories are made and then an empty file. The File is returned even if creation failed,
     * an existing path is left untouched, and an empty or null path gives null.
     */
    public static File ensureFile(String filePath, boolean isFile) {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                if (isFile == false) {
                    file.mkdirs();
                } else {
                    File parentFile = file.getParentFile();
                    if (parentFile.exists() == false) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                }
            } catch (IOException e) {
                AppLogger.logError("FileUtils", "Exception" + AppLogger.getStackTraceString(e));
            }
        }
        return file;
    }
}
