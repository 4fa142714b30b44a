/*
 * Feeds the build-config switch from TermsOfUseModule into Dagger as a Boolean, boxing the
 * module's primitive result in get.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import dagger.internal.Factory;

public final class TermsOfUseModule_ProvideTermsOfUseEnableByBuildConfigFactory implements Factory<Boolean> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideTermsOfUseEnableByBuildConfigFactory(TermsOfUseModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideTermsOfUseEnableByBuildConfig(module);
  }

  public static TermsOfUseModule_ProvideTermsOfUseEnableByBuildConfigFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideTermsOfUseEnableByBuildConfigFactory(module);
  }

  /**
   * No null check is needed, since a primitive boolean can never be null. The helper returns it
   * unboxed for direct callers.
   */
  public static boolean provideTermsOfUseEnableByBuildConfig(TermsOfUseModule instance) {
    return instance.provideTermsOfUseEnableByBuildConfig();
  }
}
