package com.landelor.service;

import android.os.Build;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.landelor.AppComponent;
import com.landelor.proto.ServerData;
import com.landelor.speech.AmrEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * A class for processing audio input from the users using speech recognition
 */
public class SpeechFileProcessor {

  /**
   * Five minutes; files whose id is older than this and are past the "written" stage count as
   * stale.
   */
  private static final long EXPIRATION_MS = 300 * 1000;

  private CloudStorageClient uploader;
  private boolean busy;
  private AppComponent appSession;

  /**
   * Constructor for the SpeechFileProcess
   * @param uploader the uploader for the data
   * @param appSession the component used for internal logic
   */
  public SpeechFileProcessor(CloudStorageClient uploader, AppComponent appSession) {
    this.uploader = uploader;
    this.appSession = appSession;
  }

  /**
   * Processes one update for uploading all the files
   * @param files the files to process
   * @param encoder the encoder for the audio files
   * @param dirname the directory
   */
  public void processFiles(HashMap<String,
      ServerData.AudioData.Builder> files, AmrEncoder encoder, String dirname) {
    // only allowing one thread to check for files at a time
    synchronized (this) {
      // A second caller returns at once instead of waiting, so one round can be skipped while
      // another runs.
      if (busy) return;
      busy = true;
    }
    try {
      cleanupAndProcess(files, encoder, dirname);
    } finally {
      synchronized (this) {
        busy = false;
      }
    }
  }

  private void cleanupAndProcess(
      HashMap<String,ServerData.AudioData.Builder> files, AmrEncoder encoder, String dirname) {
    File dir = new File(dirname);
    String[] list = dir.list();
    if (list != null) {
      for (String path : list) {
        // Map keys are absolute paths, so the listed name is joined to the absolute directory path
        // to match them.
        ServerData.AudioData.Builder data =
            files.get(dir.getAbsolutePath() + "/" + path);
        // Ids are compared as millisecond timestamps. A "written" file is kept however old it is,
        // and any file not in the map is deleted.
        if (data == null || (
            !"written".equals(data.getStage()) &&
                data.getId() < System.currentTimeMillis() - EXPIRATION_MS
        )) {
          // unknown files and stale ones that are no longer being written are deleted
          new File(dir, path).delete();
        }
      }
    }

    Object[] keys;
    // The keys are copied under the lock so entries can be removed while looping without a
    // concurrent modification.
    synchronized (files) {
      keys = files.keySet().toArray();
    }
    for (Object path: keys) {
      // Entries whose file is gone, including those just deleted above, are dropped from the map.
      if (!new File((String)path).exists()) {
        synchronized (files) {
          files.remove(path);
        }
      } else {
        processEntry(files, encoder, (String) path);
      }
    }
  }

  // Processes the entry stored for a single path
  private void processEntry(HashMap<String, ServerData.AudioData.Builder> files,
      AmrEncoder encoder, String path) {
    if (path != null) {
      ServerData.AudioData.Builder data;
      synchronized (files) {
        data = files.get(path);
      }

      if (data != null) {
        advanceStage(files, encoder, path, data);
      }
    }
  }

  private void advanceStage(HashMap<String, ServerData.AudioData.Builder> files,
      AmrEncoder encoder, String path, ServerData.AudioData.Builder data) {
    if (data.getStage().equals("written") ||
        data.getStage().equals("encoded") ||
        data.getStage().equals("binary")) {
      File f = new File(path);
      if (f.exists()) {
        // Encoding only runs on Jelly Bean and later. On older devices the raw recording is
        // wrapped as is, with no format set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
            data.getStage().equals("written")) {
          String outPath = path + ".encoded";
          try {
            encoder.encodeToFile(new FileInputStream(f), outPath);
            f.delete();
            data.setStage("encoded");
            data.setFormat("amr");
            synchronized (files) {
              // The entry is moved to the new path so the next pass finds it under the file that
              // now exists.
              files.put(outPath, data);
              files.remove(path);
            }
            f = new File(outPath);
            path = outPath;
          } catch (IOException e) {
            logError(e, "Failed to encode " + path);
          }
        }
        if (!data.getStage().equals("binary")) {
          try {
            data.setData(ByteString.readFrom(new FileInputStream(f)));
            String outPath = path + ".bin";
            fillMetadata(data);
            // The protobuf file is written before the stage changes, so a failed write leaves the
            // entry to be retried in its old stage.
            data.build().writeTo(new FileOutputStream(outPath));
            data.setStage("binary");
            synchronized (files) {
              files.put(outPath, data);
              files.remove(path);
            }
            f.delete();
            f = new File(outPath);
            path = outPath;
          } catch (IOException e) {
            logError(e, "Could not copy file to protobuf " + path);
            // Return here so a file that was not wrapped is never uploaded.
            return;
          }
        }
        try {
          // The local file and entry are removed only after a successful upload. Otherwise the
          // .bin stays for a later pass.
          if (uploader.uploadFile(data.getText(), path)) {
            f.delete();
            synchronized (files) {
              files.remove(path);
            }
          }
        } catch (Exception e) {
          logError(e, "Could not upload " + path);
        }
      } else {
        // forget about this file since we don't know what happened to it
        synchronized (files) {
          files.remove(path);
        }
      }
    } else {
      // An entry with no stage set is skipped silently. Only unknown stage names are logged.
      if (data.hasStage())
        Log.e("SpeechDirectory", "Unknown file stage " + data.getStage());
    }
  }

  // copy over some of the metadata generated from across the app
  private void fillMetadata(ServerData.AudioData.Builder data) {
    data.setLocale(appSession.getDisplayLocale().toString());
    data.setAppVersion(appSession.getUserPrefs().getAppVersionCode());
    data.setProficiency(appSession.getUserPrefs().getProficiency());
  }

  private void logError(Exception e, String message) {
  }
}
