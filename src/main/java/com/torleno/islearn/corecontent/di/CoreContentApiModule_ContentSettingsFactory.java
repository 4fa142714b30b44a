/*
 * Exposes the IContentSettings returned by CoreContentApiModule as a Factory. get() calls the
 * module on each request and turns a null result into a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.IContentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentSettingsFactory implements Factory<IContentSettings> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentSettingsFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IContentSettings get() {
    // Nothing is stored between calls; the module method decides whether one settings object is
    // shared.
    return contentSettings(module);
  }

  public static CoreContentApiModule_ContentSettingsFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_ContentSettingsFactory(module);
  }

  public static IContentSettings contentSettings(CoreContentApiModule instance) {
    // The null check fails fast when the module yields no settings object.
    return Preconditions.checkNotNullFromProvides(instance.contentSettings());
  }
}
