package com.lordebex.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /**
     * Reads a file path or a content:// uri fully. A read failure gives an empty array.
     */
    public static byte[] byteFromPath(Context context, String path) {
        InputStream in = null;
        try {
            in = isContent(path) ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[8192];
            int len;
            while (in != null && (len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * File path of a uri: the media "_data" column when the provider has one, else the display
     * name, else the last path segment. Never null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME};
        for (String column : columns) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
                if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                    return cursor.getString(0);
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    /**
     * App files dir on external storage when mounted, else the internal one.
     */
    public static String getStringFileDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * With external true, the external cache dir when mounted; else the internal cache dir.
     */
    public static String getStringCacheDir(Context context, boolean external) {
        File dir = null;
        if (external && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    private static String stripQuery(String url) {
        if (url == null) return "";
        int q = url.indexOf('?');
        return q >= 0 ? url.substring(0, q) : url;
    }

    /**
     * Last segment of a url with its leading "/", e.g. "http://a/b/c.pdf?x=1" gives "/c.pdf".
     */
    public static String getUrlFileName(String url) {
        String u = stripQuery(url);
        int i = u.lastIndexOf('/');
        return i >= 0 ? u.substring(i) : File.separator + u;
    }

    /**
     * Last segment of a url without the "/", e.g. "http://a/b/c.png" gives "c.png".
     */
    public static String getFileName(String url) {
        String u = stripQuery(url);
        return u.substring(u.lastIndexOf('/') + 1);
    }

    /**
     * Text after the last dot of the file name, "" when there is none.
     */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        int i = name.lastIndexOf('.');
        return i >= 0 ? name.substring(i + 1) : "";
    }

    /**
     * Copies an image file into the system gallery.
     */
    public static void insertImageMedia(Context context, String path) {
        try {
            File file = new File(path);
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent dirs and an empty file unless it already exists.
     */
    public static File newFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Deletes a file, or a dir with everything in it.
     */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * Bytes of a file, or of everything under a dir.
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }
}
