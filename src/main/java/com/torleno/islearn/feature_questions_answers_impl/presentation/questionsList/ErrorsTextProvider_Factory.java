/*
 * Creates ErrorsTextProvider objects for Dagger, passing each one the Resources that the injected
 * provider returns when get() is called.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorsTextProvider_Factory implements Factory<ErrorsTextProvider> {
  private final Provider<Resources> resourcesProvider;

  public ErrorsTextProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ErrorsTextProvider get() {
    // Builds a new ErrorsTextProvider on every call; only the Resources value may be shared,
    // depending on the provider's binding.
    return newInstance(resourcesProvider.get());
  }

  public static ErrorsTextProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new ErrorsTextProvider_Factory(resourcesProvider);
  }

  public static ErrorsTextProvider newInstance(Resources resources) {
    return new ErrorsTextProvider(resources);
  }
}
