/*
 * Exposes the IContentStorageMigration that CoreContentApiModule returns from
 * contentFilesMigrationHelper(). The factory adds no logic beyond calling the module and throwing
 * a NullPointerException if it returns null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentFilesMigrationHelperFactory implements Factory<IContentStorageMigration> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentFilesMigrationHelperFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IContentStorageMigration get() {
    // Delegates on every call; no result is stored in this factory.
    return contentFilesMigrationHelper(module);
  }

  public static CoreContentApiModule_ContentFilesMigrationHelperFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_ContentFilesMigrationHelperFactory(module);
  }

  public static IContentStorageMigration contentFilesMigrationHelper(CoreContentApiModule instance) {
    // The module method name and the bound type differ, so lookups by type resolve to
    // contentFilesMigrationHelper().
    return Preconditions.checkNotNullFromProvides(instance.contentFilesMigrationHelper());
  }
}
