package com.se.module.seanalytics;

public final class R {
  private R() { }
  public static final class raw {
    public static final int seanalytics_module_info=0x7f13001b;
    private raw() { }
  }
}
