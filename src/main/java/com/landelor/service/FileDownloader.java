/*
 * Contract for fetching a URL into a local file while reporting progress as a whole percentage.
 */
package com.landelor.service;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public interface FileDownloader {
    void download(String url, File targetPath, FileDownloader.ProgressListener progressListener) throws IOException, GeneralSecurityException;

    interface ProgressListener {
        /**
         * CloudStorageClient reports values from 0 to 100.
         */
        void onProgress(int percent);
    }
}
