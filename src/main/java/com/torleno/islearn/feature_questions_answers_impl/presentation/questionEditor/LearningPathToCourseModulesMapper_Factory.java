/*
 * Builds LearningPathToCourseModulesMapper objects for Dagger, giving each one the Android
 * Resources returned by the injected provider at the moment get() is called.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPathToCourseModulesMapper_Factory implements Factory<LearningPathToCourseModulesMapper> {
  private final Provider<Resources> resourcesProvider;

  public LearningPathToCourseModulesMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LearningPathToCourseModulesMapper get() {
    // The provider is read on every get() rather than in the constructor, so Resources is resolved
    // only when a mapper is requested; whether repeated calls receive the same Resources depends
    // on how that provider is bound.
    return newInstance(resourcesProvider.get());
  }

  public static LearningPathToCourseModulesMapper_Factory create(
      Provider<Resources> resourcesProvider) {
    return new LearningPathToCourseModulesMapper_Factory(resourcesProvider);
  }

  public static LearningPathToCourseModulesMapper newInstance(Resources resources) {
    return new LearningPathToCourseModulesMapper(resources);
  }
}
