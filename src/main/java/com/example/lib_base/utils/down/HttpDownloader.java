/*
 * Downloads a URL into a file under external storage. An existing file is never fetched again, and
 * a failed copy deletes the partial file.
 */
package com.example.lib_base.utils.down;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {

    /**
     * Saves url into external storage as dir + fileName. Returns 0 when saved, 1 when the file is
     * already there and -1 when the download fails.
     */
    public int downFile(String url, String dir, String fileName) {
        // dir and fileName are joined with no separator, so dir must end in a slash: "Download/" +
        // "a.png" gives Download/a.png.
        File file = new File(Environment.getExternalStorageDirectory(), dir + fileName);
        if (file.exists()) {
            return 1;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status but 200 returns -1 before any file or folder is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (IOException e) {
            // Without this delete, the partial file would make a retry return 1.
            file.delete();
            return -1;
        }
    }
}
