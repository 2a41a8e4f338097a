/*
 * Records screen and event log units as length-delimited protobufs in numbered private files named
 * log.N, and uploads finished files in batches. Each unit is stamped with the elapsed clock minus
 * timeOffset and queued on the single-threaded write executor, which appends it to the current
 * file and moves to the next number after 100 units. uploadLogs rotates on that same executor,
 * then queues uploadPendingFiles on the upload executor. That step reads every file numbered below
 * the current one, converts timestamps to sntp time and deletes each batch once it is sent.
 */
package com.landelor.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.Log;

import com.landelor.AppConfig;
import com.landelor.UninitializeLearnApplication;
import com.landelor.proto.Log.KeyValuePair;
import com.landelor.proto.Log.LogProto;
import com.landelor.proto.Log.LogUnit;
import com.landelor.service.CloudStorageClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogDataManager {
  public LogBatcher batcher;
  private ExecutorService writeExecutor = Executors.newSingleThreadScheduledExecutor();
  private ExecutorService uploadExecutor = Executors.newSingleThreadScheduledExecutor();
  private long timeOffset;
  private static final String FILE_PREFIX = "log.";
  private static final String LOGDATA_PREF = "logdata";
  private static final String FILE_NUM_PREF = "filenum";
  private static final String LOG_TIME_PREF = "system_time";
  private static final String ELAPSED_TIME_PREF = "elapsed_time";
  private boolean hasPendingUpload;
  /**
   * Number of the file currently written; files with smaller numbers are closed and ready to
   * upload. It is persisted so numbering continues across launches.
   */
  private int fileNum = 0;
  /**
   * Units written to the current file in this process; reset on rotation.
   */
  private int unitCount = 0;
  private Geocoder geocoder;
  private SharedPreferences prefs;

  private UninitializeLearnApplication app;
  private Map<String, String> extraAttributes = new HashMap<>();

  private FileOutputStream logStream;


  public LogDataManager(UninitializeLearnApplication app) {
    this.app = app;
    this.batcher = new LogBatcher(app);
    prefs = app.getSharedPreferences(LOGDATA_PREF, Context.MODE_PRIVATE);
    fileNum = prefs.getInt(FILE_NUM_PREF, 0);

    long storedTime = prefs.getLong(LOG_TIME_PREF, Long.MIN_VALUE);
    final long elapsedTime = android.os.SystemClock.elapsedRealtime();
    long now = System.currentTimeMillis();
    // First run: timestamps count from the elapsed clock at this moment, and this moment's wall
    // and elapsed times are saved.
    if (storedTime == Long.MIN_VALUE) {
      // We do not know previous system time make up.
      timeOffset = elapsedTime;
      prefs.edit()
              .putLong(ELAPSED_TIME_PREF, elapsedTime)
              .putLong(LOG_TIME_PREF, now)
              .commit();
    }
    else {
      long storedElapsedTime = prefs.getLong(ELAPSED_TIME_PREF, -1);
      long timeSinceStored = storedElapsedTime - storedTime;
      long timeSinceStored2 = elapsedTime - now;
      // Elapsed minus wall time stays the same while the device keeps its boot and clock; a
      // mismatch gives timeOffset = elapsed - now + storedTime. Example: storedTime 1,000,000 and
      // storedElapsed 5,000, then elapsed 2,000 and now 1,600,000, give -598,000, so a unit
      // recorded now gets timestamp 600,000, the wall time since storedTime.
      if (timeSinceStored2 != timeSinceStored) {
        timeOffset = timeSinceStored2 + storedElapsedTime - timeSinceStored;
        // Saving the offset as the elapsed pref makes storedElapsed - storedTime equal the current
        // elapsed - now, so later launches in this boot see no mismatch.
        prefs.edit().putLong(ELAPSED_TIME_PREF, timeOffset).commit();
      }
    }
  }

  public static void adjustSavedTime(Context application) {
    SharedPreferences prefs = application.getApplicationContext().getSharedPreferences(LOGDATA_PREF, Context.MODE_PRIVATE);
    long storedTime = prefs.getLong(LOG_TIME_PREF, -1);
    if (storedTime >= 0) {
      long storedElapsedTime = prefs.getLong(ELAPSED_TIME_PREF, -1);
      long now = System.currentTimeMillis();
      long nowElapsedTime = SystemClock.elapsedRealtime();
      // Simplifies to now - nowElapsed + storedElapsed: the wall time at which the elapsed clock
      // read storedElapsed under the current mapping. Example: storedElapsed 5,000, nowElapsed
      // 10,000 and now 2,000,000 give 1,995,000. The default of -1 means nothing was saved, so
      // nothing is rewritten.
      long newNow = storedTime + (now - (nowElapsedTime + storedTime - storedElapsedTime));
      prefs.edit().putLong(LOG_TIME_PREF, newNow).commit();
    }
  }

  public void logScreen(String name) {
    LogUnit.Builder unit = newLogUnit();
    unit.setScreenName(name);
    enqueueUnit(unit);
  }

  public void logEvent(String category, String action, String label, int value) {
    LogUnit.Builder unit = newLogUnit();
    unit.setEventCategory(category).setEventAction(action).setEventLabel(label).setEventValue(value);
    enqueueUnit(unit);
  }

  public void addUserAttribute(String key, String value) {
    // A repeated key replaces the earlier value; the map is read into every proto built
    // afterwards, including the batches of later uploads.
    extraAttributes.put(key, value);
  }

  private void fillProtoAttributes(LogProto.Builder log) {
    log.setUid(app.userPrefs.getUid());
    log.addUserAttributes(KeyValuePair.newBuilder().setKey("Device").setValue(app.analytics.getDeviceDescription()));
    for (Map.Entry<String, String> attribute : extraAttributes.entrySet()) {
      log.addUserAttributes(KeyValuePair.newBuilder().setKey(attribute.getKey()).setValue(attribute.getValue()));
    }
    Locale locale = app.getDisplayLocale();
    if (locale != null) {
      log.addUserAttributes(KeyValuePair.newBuilder().setKey("Locale").setValue(locale.toString()));
    }
    log.addUserAttributes(KeyValuePair.newBuilder().setKey("Version").setValue(Integer.toString(app.userPrefs.getAppVersionCode())));
  }

  private LogUnit.Builder newLogUnit() {
    LogUnit.Builder unit = LogUnit.newBuilder();
    // The time is taken when the unit is built on the caller's thread, not when the write executor
    // writes it.
    unit.setTimestampMiliseconds(SystemClock.elapsedRealtime() - timeOffset);
    return unit;
  }
  private void enqueueUnit(final LogUnit.Builder unit) {
    writeExecutor.submit(new Runnable() {
      @Override
      public void run() {
          hasPendingUpload = true;
          writeUnit(unit);
        }
    });
  }

  private String getLocationName() {
    try {
      LocationManager locationMgr = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
      Location location = null;
      if (location != null) {
        if (geocoder == null) {
          geocoder = new Geocoder(app, Locale.ENGLISH);
        }
        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (!addresses.isEmpty()) {
          Address address = addresses.get(0);
          return address.getCountryName() + ":" + address.getAdminArea() + ":" + address.getLocality();
        }
      }
    }
    catch(Exception ex) {
      if (AppConfig.debugLogging) {
        Log.w("LogDataManager", "Failed to get location", ex);
      }
    }
    return null;
  }

  public void uploadLogs(final CloudStorageClient client) {
    String userId = app.userPrefs.getUid();
    // Nothing to do if user is not initialized.
    if (userId == null) {
      return;
    }
    ConnectivityManager cm = (ConnectivityManager)
            app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      if (AppConfig.debugLogging) {
        Log.w("LogDataManager", "Not uploading logs " + hasPendingUpload + " " + info);
      }
      return;
    }

    // canFlush is true when there is no current activity, which lets the batcher send fewer than
    // 10 keys.
    batcher.flushIfReady(app.getCurrentActivity() == null);
    if (!hasPendingUpload) {
      // Nothing recorded since last upload.
      return;
    }
    // Rotation runs on the write executor, so it follows every unit already queued. The upload is
    // queued only after rotation, so the file just closed is below fileNum when the files are
    // listed.
    writeExecutor.submit(new Runnable()        {
      @Override
      public void run() {
          // Rotate
          rotateLogFile();

          // Add upload job
          uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
              try {
                uploadPendingFiles(client);
              }
              catch (Exception e) {
                Log.e("LogDataManager", "Failed to upload logs ", e);
              }
            }
          });
        }
      });
  }

  private void uploadPendingFiles(final CloudStorageClient client) {
    long sNtpTime = app.getNtpTime();
    if (sNtpTime <= 0) {
      app.startNtpSync();
      sNtpTime = app.getNtpTime();
    }
    // A time that is still zero or negative after a sync attempt stops the upload.
    if (sNtpTime <= 0) {
      Log.w("LogDataManager", "Not uploading because of sntp time " + sNtpTime);
      return;
    }
    final long now = SystemClock.elapsedRealtime();
    // Shifts stored timestamps onto the sntp clock.
    final long ntpOffset = sNtpTime + timeOffset - now;
    boolean allUploadSuccessful = true;
    LogProto.Builder logProto = LogProto.newBuilder();
    fillProtoAttributes(logProto);
    String location = getLocationName();
    if (location != null) {
      logProto.addUserAttributes(KeyValuePair.newBuilder().setKey("location").setValue(location));
    }
    int batchSize = 10;
    List<String> filesToUpload = new ArrayList<String>();
    int lastFileNum = this.fileNum;
    String[] files = app.fileList();
    if (files != null) {
      for (String fileName : files) {
        if (fileName.matches("log\\.[0-9]+")) {
          int numPart = Integer.parseInt(fileName.substring(FILE_PREFIX.length()));
          // Only closed files qualify; the file numbered lastFileNum may still be open for
          // writing.
          if (numPart < lastFileNum) {
            try {
              FileInputStream input = app.openFileInput(fileName);
              while (input.available() > 0) {
                LogUnit.Builder unit = LogUnit.newBuilder();
                unit.mergeDelimitedFrom(input);
                if (unit.hasTimestampMiliseconds()) {
                  unit.setTimestampMiliseconds(unit.getTimestampMiliseconds() + ntpOffset);
                }
                logProto.addLog(unit);
              }
              input.close();
              filesToUpload.add(fileName);
              // Every 10 files the proto is sent, then cleared and given fresh user attributes; a
              // failed batch leaves its files on disk for the next upload.
              if (filesToUpload.size() >= batchSize) {
                if (!sendBatch(client, logProto, filesToUpload)) {
                  allUploadSuccessful = false;
                }
                filesToUpload.clear();
                logProto.clear();
                fillProtoAttributes(logProto);
              }
            }
            catch (IOException ex) {
              // The file is not added to filesToUpload, so it is not deleted and is read again on
              // the next upload.
              allUploadSuccessful = false;
            }
          }
        }
      }
    }
    boolean lastBatchUploadSuccess = sendBatch(client, logProto, filesToUpload);
    // Stays true after any failed batch or read, or while a log file is open, so the next
    // uploadLogs call does not stop early.
    hasPendingUpload = !lastBatchUploadSuccess || !allUploadSuccessful || logStream != null;
  }

  private boolean sendBatch(CloudStorageClient client, LogProto.Builder logProto, List<String> files) {
    boolean uploadSuccessful = false;
    if (files.size() > 0) {
      // The id spans the first and last file names in listing order, e.g. log.3-log.12.
      logProto.setLogid(files.get(0) + "-" + files.get(files.size() - 1));
    }
    try {
      uploadSuccessful = client.uploadLog(logProto.build());
    }
    catch (Exception ex) {
      Log.w("LogDataManager", "Uploading logs failed ",  ex);
    }
    // Files are deleted only after the client reports success; an exception counts as failure and
    // leaves them in place.
    if (uploadSuccessful) {
      // Delete these files.
      for (String file : files) {
        app.deleteFile(file);
      }
    }
    return uploadSuccessful;
  }

  private void writeUnit(LogUnit.Builder unit) {
    // Caps each file at 100 units written in one process run; because files open in append mode, a
    // file resumed after a restart can hold more.
    if (unitCount >= 100) {
      rotateLogFile();
    }
    unitCount++;
    // The first unit after a rotation opens the file for the new number, appending to any old
    // file of that name.
    if (logStream == null) {
      openLogFile();
    }
    try {
      if (logStream != null) {
        unit.build().writeDelimitedTo(logStream);
        logStream.flush();
      }
      else {
        Log.w("LogDataManager", "Log unit dropped");
      }
    }
    catch (IOException e) {
      // Swallow.
      Log.w("LogDataManager", "Log unit dropped because of IOException", e);
    }
  }

  private void rotateLogFile() {
    try {
      if (logStream != null) {
        logStream.close();
        logStream = null;
      }
      unitCount = 0;
      fileNum++;
      if (fileNum < 0) {
        fileNum = 0;
      }
      // commit writes synchronously, so the new number is stored before any unit goes to the new
      // file.
      prefs.edit().putInt(FILE_NUM_PREF, fileNum).commit();
    }
    catch (Exception ex) {
      Log.e("LogDataManager", "Could not possibly close file", ex);
    }
  }

  private void openLogFile() {
    String fileName = FILE_PREFIX + fileNum;
    try {
      logStream = app.openFileOutput(fileName, Context.MODE_PRIVATE | Context.MODE_APPEND);
    }
    catch (Exception ex) {
      Log.e("LogDataManager", "Could not open log file " + fileName, ex);
      logStream = null;
    }
  }
}
