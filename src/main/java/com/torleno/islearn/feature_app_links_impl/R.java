package com.torleno.islearn.feature_app_links_impl;

public final class R {
  private R() {
  }

  public static final class layout {
    private layout() {
    }

    public static int lay_snackbar = 0x7f0d022d;
  }

  public static final class id {
    private id() {
    }

    public static int goToBrowser = 0x7f0a03c0;

    public static int message = 0x7f0a054c;
}
}
