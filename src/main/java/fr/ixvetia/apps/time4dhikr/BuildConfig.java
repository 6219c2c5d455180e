package fr.ixvetia.apps.time4dhikr;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
