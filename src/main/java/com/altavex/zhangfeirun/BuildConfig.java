package com.altavex.zhangfeirun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
