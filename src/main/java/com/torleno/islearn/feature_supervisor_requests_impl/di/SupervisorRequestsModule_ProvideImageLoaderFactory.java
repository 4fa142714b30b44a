/*
 * Supplies an IImageLoader through Dagger by passing a Context to the module's provideImageLoader.
 * The Context is taken from its Provider on each get() rather than at construction, so building
 * the factory does not ask for a Context. The static method checks the module's result and throws
 * on null rather than returning it.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import android.content.Context;

import com.torleno.islearn.coreui.ui.view.IImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorRequestsModule_ProvideImageLoaderFactory implements Factory<IImageLoader> {
  private final SupervisorRequestsModule module;

  private final Provider<Context> contextProvider;

  public SupervisorRequestsModule_ProvideImageLoaderFactory(SupervisorRequestsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IImageLoader get() {
    return provideImageLoader(module, contextProvider.get());
  }

  public static SupervisorRequestsModule_ProvideImageLoaderFactory create(SupervisorRequestsModule module, Provider<Context> contextProvider) {
    return new SupervisorRequestsModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static IImageLoader provideImageLoader(SupervisorRequestsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context));
  }
}
