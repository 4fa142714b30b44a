/*
 * Supplies a function that returns the app's version name, built by CoreFeatureModule from an
 * injected Context. It has the () -> String shape that VersionNameUpdater takes. Each get()
 * fetches the Context and builds a new function through the module.
 */
package com.torleno.islearn.corefeature.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class CoreFeatureModule_ProvideVersionNameProviderFactory implements Factory<Function0<String>> {
  private final CoreFeatureModule module;

  private final Provider<Context> contextProvider;

  public CoreFeatureModule_ProvideVersionNameProviderFactory(CoreFeatureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Function0<String> get() {
    return provideVersionNameProvider(module, contextProvider.get());
  }

  public static CoreFeatureModule_ProvideVersionNameProviderFactory create(
      CoreFeatureModule module, Provider<Context> contextProvider) {
    return new CoreFeatureModule_ProvideVersionNameProviderFactory(module, contextProvider);
  }

  public static Function0<String> provideVersionNameProvider(CoreFeatureModule instance,
      Context context) {
    // Function0<String> is Kotlin's () -> String type as seen from Java. A null from the module
    // throws a NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionNameProvider(context));
  }
}
