package com.mivotia.snapwithbatman;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
