package com.fenvaza.KidMath2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
