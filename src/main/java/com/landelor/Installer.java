/*
 * Downloads, unpacks and tracks a versioned content archive under a root directory, using
 * preference keys to remember which steps finished for which version. install runs the steps in
 * order: create root/<version>, download the file named by the url's last segment, check that it
 * opens as a zip, unzip it, delete the archive, read properties.txt from the extracted folder,
 * then record installed_version. Each failure reports a SetupState to the InstallListener and
 * returns false. uninstallOld removes folders of versions below the installed one, while
 * getInstallDir and getProperties read back the current version's results.
 */
package com.landelor;

import android.os.Build;
import android.util.Log;

import com.landelor.service.CloudStorageClient;
import com.landelor.service.FileDownloader;
import com.landelor.service.FileDownloader.ProgressListener;
import com.landelor.service.PrefsStore;
import com.landelor.service.PsManager.SetupState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class Installer implements ProgressListener {

	private final String url;

	private final int version;

	private final AnalyticsTracker analytics;

	private final PrefsStore settings;

	/**
	 * Last value the downloader passed to onProgress; reset to 0 when a download fails.
	 */
	public int progress;

	private FileDownloader downloader;

	public Installer(AnalyticsTracker analytics, PrefsStore settings,
			String url, int version, FileDownloader downloader) {
		this.analytics = analytics;
		this.settings = settings;
		this.downloader = downloader;
		this.url = url;
		this.version = version;
	}

	public void uninstallOld(File root) {
		int installedVersionInt = settings.getInt("installed_version", -1);
		int uninstalledVersionInt = settings.getInt("uninstalled", -1);
		// Starts after the last version recorded as removed and stops before the installed one;
		// with uninstalled -1 and installed 3, versions 0, 1 and 2 are visited.
		int i = uninstalledVersionInt + 1;
		boolean shouldSet = true;
		while (i < installedVersionInt) {
			// The archive name comes from the current url, so each older version is looked up
			// under the same file name.
			String zipName = getFileName();
			String dirName = zipName;
			if (zipName.endsWith(".zip")) {
				dirName = zipName.substring(0, zipName.length() - 4);
				File file = new File(root, i + "/" + zipName);
				// Once any deletion fails, the uninstalled marker stops advancing for the rest of
				// this call, so the next call starts again from that version.
				shouldSet = file.delete() && shouldSet;
			}
			File installedVersion = new File(root, i + "/" + dirName);
			if (installedVersion.exists() && installedVersion.isDirectory()) {
				Log.w("Installer", "Uninstalling dir "
						+ installedVersion.getAbsolutePath());
				if (deleteRecursively(installedVersion) && shouldSet) {
					settings.getEditor().putInt("uninstalled", i).commit();
				} else {
					shouldSet = false;
				}
			} else {
				if (shouldSet) {
					settings.getEditor().putInt("uninstalled", i).commit();
				}
			}
			i++;
		}
	}

	private boolean deleteRecursively(File root) {
		// Children are deleted before their directory, and the first failure stops the walk and
		// returns false.
		String[] files = root.list();
		if (files != null)
			for (String file : files) {
				File child = new File(root, file);
				if (child.isDirectory()) {
					if (!deleteRecursively(child))
						return false;
				} else if (!child.delete()) {
					Log.d("Installer", "Failed to delete "
							+ child.getAbsolutePath());
					return false;
				}
			}
		return root.delete();
	}

	private String getFileName() {
		// Keeps only the text after the last slash, so files/data.zip gives data.zip.
		String fileName = url;
		if (fileName.contains("/"))
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
		return fileName;
	}

	public String getInstallDir(File root) {
		File dir = new File(root, version + "");
		if (!dir.exists()) {
			return null;
		} else {
			String fileName = getFileName();
			String baseName = fileName;
			if (fileName.endsWith(".zip"))
				baseName = fileName.substring(0, fileName.length() - 4);
			// Returned even when the extracted folder itself is missing, since only the version
			// folder is checked.
			String fullFileName = dir.getAbsolutePath() + "/" + baseName + "/";
			return fullFileName;
		}
	}

	public Map<String, String> getProperties(File root) {
		File dir = new File(root, version + "");
		if (!dir.exists()) {
			return null;
		} else {
			String fileName = getFileName();
			String baseName = fileName;
			if (fileName.endsWith(".zip"))
				baseName = fileName.substring(0, fileName.length() - 4);
			File propsFile = new File(dir, baseName + "/properties.txt");
			if (!propsFile.exists()) {
				return null;
			}
			try {
				return parseProperties(propsFile);
			} catch (IOException e) {
				logError(e, "Could not read properties file");
				return null;
			}
		}
	}

	public boolean install(File root, InstallListener listener) {
		File dir = new File(root, version + "");
		if (!dir.exists() && !dir.mkdir()) {
			logError(null, "Failed to create directory "
					+ dir.getAbsolutePath());
			listener.onStatus(SetupState.DISK_ERROR, null, null);
			return false;
		}
		String fileName = getFileName();
		// Steps already recorded for this version are skipped, so a rerun after a failure resumes
		// where it stopped.
		if (settings.getInt("downloaded_version", -1) != version) {
			if (AppConfig.debugLogging) {
				// In debug builds on an emulator, only urls starting with local: are fetched.
				if (("google_sdk".equals(Build.PRODUCT) || "sdk"
						.equals(Build.PRODUCT)) && !url.startsWith("local:")) {
					Log.e("Installer", "Emulator detected, data not downloaded");
					return false;
				}
			}
			listener.onStatus(SetupState.DOWNLOADING, null, null);
			try {
				download(url, dir, fileName, listener);
			} catch (Exception e) {
				logError(e, "Failed to download zip file");
				listener.onStatus(SetupState.DOWNLOAD_FAILED, null, null);
				return false;
			}
		}
		File file = new File(dir, fileName);
		try {
			// Opening the archive checks that it is a readable zip; a ZipException clears
			// downloaded_version so the next install downloads again, while other I/O errors let
			// the steps continue.
			new ZipFile(file);
		} catch (ZipException e) {
			settings.getEditor().putInt("downloaded_version", -1).commit();
			logError(e, "Corrupt download zip file");
			listener.onStatus(SetupState.DOWNLOAD_FAILED, null, null);
			return false;
		} catch (IOException e) {
            // ignore
		}
		if (settings.getInt("unzipped_version", -1) != version) {
			try {
				listener.onStatus(SetupState.UNZIPPING, null, null);
				unzip(dir, fileName);
			} catch (Exception e) {
				logError(e, "Failed to unzip file");
				listener.onStatus(SetupState.DISK_ERROR, null, null);
				return false;
			}
		}
		// The archive is removed after extraction, so a later run with both markers set goes
		// straight to reading the properties.
		File zipFile = new File(dir, fileName);
		if (zipFile.exists())
			zipFile.delete();
		if (fileName.endsWith(".zip"))
			fileName = fileName.substring(0, fileName.length() - 4);
		File propsFile = new File(dir, fileName + "/properties.txt");
		Map<String, String> props = null;
		if (!propsFile.exists()) {
			logError(null, "Missing properties file "
					+ propsFile.getAbsolutePath());
			// Both markers are cleared so the next install downloads and unzips from scratch.
			settings.getEditor().putInt("downloaded_version", -1)
					.putInt("unzipped_version", -1).commit();
			listener.onStatus(SetupState.MISSING_PROPS, null, null);
			return false;
		} else {
			try {
				props = parseProperties(propsFile);
			} catch (IOException e) {
				logError(e, "Could not read properties file");
				listener.onStatus(SetupState.DISK_ERROR, null, null);
				return false;
			}
		}
		String fullFileName = dir.getAbsolutePath() + "/" + fileName + "/";
		settings.getEditor().putInt("installed_version", version).apply();
		Log.w("Installer", "installed new fl");
		listener.onStatus(SetupState.SETUP_DONE, fullFileName, props);
		return true;
	}

	public int getInstalledVersion() {
		return settings.getInt("installed_version", -1);
	}

	private HashMap<String, String> parseProperties(File file)
			throws IOException {
		if (AppConfig.debugLogging)
			Log.i("Installer", "Reading properties file " + file.getAbsolutePath());
		HashMap<String, String> props = new HashMap<String, String>();
		BufferedReader in = new BufferedReader(new FileReader(file));
		String line = null;
		while ((line = in.readLine()) != null) {
			if (AppConfig.debugLogging)
				Log.i("Installer", "Read " + line);
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			// Lines are split on every '=', so only a line with exactly one '=' and a non-empty
			// value is kept; a=b=c and a= are logged and skipped. Keys and values are not trimmed,
			// so a = b stores key "a " and value " b".
			String[] parts = line.split("=");
			if (parts.length == 2)
				props.put(parts[0], parts[1]);
			else
				logError(null, "Can not process keyvalue [" + line + "]");
		}
		in.close();
		return props;
	}

	private void download(String url, File dir, String fileName,
			InstallListener listener) throws IOException,
			GeneralSecurityException {
		long t = System.currentTimeMillis();
		File file = new File(dir, fileName);
		try {
			downloader.download(url, file, this);
		} catch (GeneralSecurityException e) {
			progress = 0;
			listener.onStatus(SetupState.DOWNLOAD_FAILED, null, null);
			throw e;
		} catch (IOException e) {
			listener.onStatus(SetupState.DOWNLOAD_FAILED, null, null);
			progress = 0;
			throw e;
		}
		// Recorded only after the downloader returns, so an interrupted download is fetched again.
		settings.getEditor().putInt("downloaded_version", version).commit();
		analytics.trackDownload(url, System.currentTimeMillis() - t);
	}

	private void unzip(File dir, String fileName) throws IOException {
		File file = new File(dir, fileName);
		CloudStorageClient.unzip(file.getAbsolutePath(),
				dir.getAbsolutePath());
		// Recorded only after extraction returns without an exception.
		settings.getEditor().putInt("unzipped_version", version).commit();
	}

	private void logError(Exception e, String string) {
		Log.e("Installer", string, e);
		// A warning is tracked for every error, the exception itself only when one is given.
		analytics.trackWarning("Installer", string);
		if (e != null)
			analytics.trackException(e, string);
	}

	@Override
	public void onProgress(int i) {
		this.progress = i;
	}

	public static interface InstallListener {
		/**
		 * dir and props are null for every status except SETUP_DONE, where they hold the extracted
		 * folder path ending in a slash and the parsed properties.
		 */
		public void onStatus(SetupState status, String dir,
				Map<String, String> props);
	}
}
