package com.pelvevio.vezarateghtesad;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
