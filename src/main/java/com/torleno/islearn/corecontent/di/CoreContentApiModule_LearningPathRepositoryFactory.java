/*
 * Exposes CoreContentApiModule's ILearningPathRepository as a Factory. Unlike the other
 * module-backed types here, it comes from the repository package rather than domain. Each get()
 * re-invokes the module and rejects null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LearningPathRepositoryFactory implements Factory<ILearningPathRepository> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LearningPathRepositoryFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILearningPathRepository get() {
    // Delegates on every call with no caching in this factory.
    return learningPathRepository(module);
  }

  public static CoreContentApiModule_LearningPathRepositoryFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LearningPathRepositoryFactory(module);
  }

  public static ILearningPathRepository learningPathRepository(CoreContentApiModule instance) {
    // A null repository throws a NullPointerException here instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.learningPathRepository());
  }
}
