package com.ixrotor.stringzz;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
