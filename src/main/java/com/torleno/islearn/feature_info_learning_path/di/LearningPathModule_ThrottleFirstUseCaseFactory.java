/*
 * Supplies a ThrottleFirstUseCase by handing an IThreeTenDateProvider, resolved on each get(), to
 * throttleFirstUseCase on the LearningPathModule held here.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.coreutils.ThrottleFirstUseCase;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_ThrottleFirstUseCaseFactory implements Factory<ThrottleFirstUseCase> {
  private final LearningPathModule module;

  /**
   * Same IThreeTenDateProvider type that LearningPathModule_DateProviderFactory returns.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  public LearningPathModule_ThrottleFirstUseCaseFactory(LearningPathModule module,
      Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.dateProvider = dateProvider;
  }

  @Override
  public ThrottleFirstUseCase get() {
    return throttleFirstUseCase(module, dateProvider.get());
  }

  public static LearningPathModule_ThrottleFirstUseCaseFactory create(LearningPathModule module,
      Provider<IThreeTenDateProvider> dateProvider) {
    return new LearningPathModule_ThrottleFirstUseCaseFactory(module, dateProvider);
  }

  public static ThrottleFirstUseCase throttleFirstUseCase(LearningPathModule instance,
      IThreeTenDateProvider dateProvider) {
    // checkNotNullFromProvides returns the value when it is non-null and throws
    // NullPointerException otherwise. Whether each call yields a new use case depends on the
    // module method alone.
    return Preconditions.checkNotNullFromProvides(instance.throttleFirstUseCase(dateProvider));
  }
}
