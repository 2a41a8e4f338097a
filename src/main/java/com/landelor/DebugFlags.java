package com.landelor;

/**
 * Debug switches read by the screens; on when the build logs for debugging.
 */
public class DebugFlags {
    public static boolean enabled = AppConfig.debugLogging;
}
