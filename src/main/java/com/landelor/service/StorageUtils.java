package com.landelor.service;

import android.os.StatFs;

/**
 * A logic separated class for determining information about the file system on disk.
 */
public class StorageUtils {
  /**
   * Returns the total bytes on disk at a path on the filesystem.
   * @param path the string location of a file in the filesystem to count.
   * @return the number of total bytes of the entire filesystem containing the path.
   */
  public static long getTotalBytes(String path) {
    StatFs stat = new StatFs(path);
    // Cast to long before multiplying so large disks do not overflow int. For example, 2,000,000
    // blocks of 4096 bytes gives 8,192,000,000.
    return stat.getBlockCount() * (long) stat.getBlockSize();
  }
}
