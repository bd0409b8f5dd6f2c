/*
 * Download helpers. downloadFile hands a URL to the system DownloadManager and puts the result in
 * a subfolder of the public Downloads directory. extractFileName takes the last path segment of a
 * URL for use as a file name. Errors are caught and reported with a toast or a null return rather
 * than thrown.
 */
package com.selvevel.imageenhancer.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUtils {

    private static final String folderName = "AI Image Generator";
    /**
     * Absolute path of that subfolder in the public Downloads directory, ending with a separator;
     * it is computed once when the class loads.
     */
    public static final String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + folderName + File.separator;

    public static void downloadFile(Context context,String url,String fileName){
        try {
            File file = new File(folderPath);
            if (!file.exists())
                file.mkdirs();
                DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(fileName);
                request.setDescription("Please wait while the file is being downloaded...");
                if (!file.exists())
                    file.mkdirs();
                // The destination is relative to the public Downloads directory, so the file lands
                // inside folderPath under fileName.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + folderName + "/" + fileName);
                // enqueue only queues the download, so the toast reports that it started, not that
                // it finished.
                downloadmanager.enqueue(request);
                Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
        }


    }

    public static String extractFileName(String url) {
        try {
            URL u = new URL(url);
            String path = u.getPath();
            int lastIndex = path.lastIndexOf('/');
            // A URL whose path is "/a/b/photo.jpg" gives "photo.jpg", since the query string is
            // not part of the path. A path ending in "/", or an empty path where lastIndexOf
            // returns -1, gives "".
            return path.substring(lastIndex + 1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached only when the URL cannot be parsed.
        return null;
    }
}
