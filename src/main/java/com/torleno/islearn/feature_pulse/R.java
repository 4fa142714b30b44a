package com.torleno.islearn.feature_pulse;

import androidx.annotation.StringRes;

public final class R {
  private R() {}

  public static final class string {
    @StringRes
    public static int pulse_title = 0x7f130515;

    private string() {}
  }
}
