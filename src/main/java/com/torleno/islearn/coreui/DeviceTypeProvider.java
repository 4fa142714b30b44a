package com.torleno.islearn.coreui;

import android.content.Context;

/**
 * Tells a tablet layout from a phone one by the is_phone_layout flag of the current
 * configuration.
 */
public class DeviceTypeProvider {
  private final Context context;

  public DeviceTypeProvider(Context context) {
    this.context = context;
  }

  public boolean isTablet() {
    return !context.getResources().getBoolean(R.bool.is_phone_layout);
  }
}
