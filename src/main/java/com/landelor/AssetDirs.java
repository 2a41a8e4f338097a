package com.landelor;

/**
 * Where the course assets live. The courses' files are at the asset root, so the default base
 * directory is empty and LearningCourse leaves their paths as written (e.g. "spanish_basic.bin").
 */
public class AssetDirs {
    public static final String DEFAULT_BASE_DIR = "";
}
