/*
 * Keeps downloaded image bytes on external storage under a fixed app folder and a picture
 * subfolder, one file per URL named by HashUtil.hash; save, load and exists all build the same
 * path from the URL.
 */
package com.pelvaro.bookshop.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 *
 * @about : 将下载的图片保存在SD卡
 */
public final class ImageStorage {

    private static String appFolder = "YTAO";
    private static String picFolder = "PIC";

    /**
     * Evaluated once at class load, from the storage location at that time.
     */
    private static final String appDirPath = Environment
            .getExternalStorageDirectory() + File.separator + appFolder
            + File.separator;

    private static final String picDirPath = appDirPath + picFolder
            + File.separator;

    public static void save(String url, byte[] b) throws IOException {
        String root = Environment.getExternalStorageDirectory() + "/";
        String newDir = root + "YTAO/PIC/";
        String hash = HashUtil.hash(url);
        // The folders are created only when storage is mounted; otherwise the write relies on them
        // already existing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File appDir = new File(appDirPath);
            if (!appDir.exists()) {
                // mkdir creates a single level, which is why the app folder is made before the
                // picture folder.
                appDir.mkdir();
            }
            File picDir = new File(picDirPath);
            if (!picDir.exists()) {
                picDir.mkdir();
            }
        }
        File f = new File(newDir + hash);
        if (!f.exists()) {
            f.createNewFile();
        }
        // FileOutputStream replaces any earlier content, so saving the same URL twice keeps only
        // the last bytes.
        FileOutputStream out = new FileOutputStream(f);
        out.write(b);
        out.close();
    }

    public static byte[] load(String url) {
        String root = Environment.getExternalStorageDirectory() + "/";
        String newDir = root + "YTAO/PIC/";
        String hash = HashUtil.hash(url);
        // Returns null when no file exists for the URL.
        byte a[] = readFile(newDir, hash);
        return a;
    }

    private static byte[] readFile(String path, String fileName) {
        try {
            String filePathString = path + fileName;

            File file = new File(filePathString);
            byte[] mybytearray = null;
            if (file.exists()) {

                InputStream is = new FileInputStream(file);
                // Reads in 1 KB chunks into a growing buffer, so a file of any size comes back as
                // one array.
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                byte[] current = new byte[1024];
                int length;
                while ((length = is.read(current)) != -1) {
                    baf.append(current, 0, length);
                }
                is.close();
                mybytearray = baf.toByteArray();
            }
            return mybytearray;

        } catch (Throwable e) {
            // rethrow throws e itself, so IOException and other checked exceptions escape without
            // being declared; the throw keyword only satisfies the compiler, as rethrow never
            // returns.
            throw ImageStorage.<RuntimeException>rethrow(e);
        }
    }

    public static boolean exists(String url) {
        String file = HashUtil.hash(url);
        String root = Environment.getExternalStorageDirectory() + "/";
        String newDir = root + "YTAO/PIC";
        String path = newDir + "/" + file;
        File f = new File(path);

        return f.exists();
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original Throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
