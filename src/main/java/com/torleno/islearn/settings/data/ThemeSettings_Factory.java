/*
 * Builds ThemeSettings from a Context for Dagger. Each get pulls a context from the provider and
 * creates a new instance, so the component wraps this factory in DoubleCheck to keep one.
 */
package com.torleno.islearn.settings.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeSettings_Factory implements Factory<ThemeSettings> {
  private final Provider<Context> contextProvider;

  public ThemeSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ThemeSettings_Factory create(Provider<Context> contextProvider) {
    return new ThemeSettings_Factory(contextProvider);
  }

  public static ThemeSettings newInstance(Context context) {
    return new ThemeSettings(context);
  }
}
