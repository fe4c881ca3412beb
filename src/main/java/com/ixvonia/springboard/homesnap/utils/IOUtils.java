/*
 * Static helpers that copy one stream into another and write a byte array to a file.
 */
package com.ixvonia.springboard.homesnap.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy without a
     * report. Neither stream is closed, so the caller closes them.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            while (true) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only after the whole array is written and the file is closed. On any exception
     * it prints the stack trace and returns false. An existing file is overwritten.
     */
    public static boolean byteSToFile(byte[] byteData, File destFile) {
        try {
            FileOutputStream fos = new FileOutputStream(destFile);
            fos.write(byteData);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
