/*
 * Supplies an ICourseLaunchHelper by passing an IThreeTenDateProvider, drawn from its Provider on
 * each get(), to courseLaunchHelper on the LearningPathModule held here. A null from that module
 * method becomes a NullPointerException rather than a returned value.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_CourseLaunchHelperFactory implements Factory<ICourseLaunchHelper> {
  private final LearningPathModule module;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public LearningPathModule_CourseLaunchHelperFactory(LearningPathModule module,
      Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.dateProvider = dateProvider;
  }

  @Override
  public ICourseLaunchHelper get() {
    // The date provider is resolved before the module method is entered, so a failure in
    // dateProvider.get() stops creation without touching the module.
    return courseLaunchHelper(module, dateProvider.get());
  }

  public static LearningPathModule_CourseLaunchHelperFactory create(LearningPathModule module,
      Provider<IThreeTenDateProvider> dateProvider) {
    return new LearningPathModule_CourseLaunchHelperFactory(module, dateProvider);
  }

  public static ICourseLaunchHelper courseLaunchHelper(LearningPathModule instance,
      IThreeTenDateProvider dateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.courseLaunchHelper(dateProvider));
  }
}
