package fr.ixvetia.app.time4dhikr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "fr.ixvetia.apps.time4dhikr";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2024031801;
    public static final String VERSION_NAME = "8.6";
}
