package com.ixraro.android.common;

public final class R {
}
