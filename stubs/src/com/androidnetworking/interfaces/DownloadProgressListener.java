// Stand-in for Fast Android Networking's download progress callback (not served here).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
