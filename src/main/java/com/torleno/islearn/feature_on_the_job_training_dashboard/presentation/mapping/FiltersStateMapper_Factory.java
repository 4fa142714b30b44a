/*
 * Supplies FiltersStateMapper instances to Dagger: the constructor keeps two providers, and each
 * get() asks both for a value and hands them to newInstance, which calls the mapper's constructor.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersStateMapper_Factory implements Factory<FiltersStateMapper> {
  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  private final Provider<TabFilterItemMapper> tabFilterItemMapperProvider;

  public FiltersStateMapper_Factory(Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider) {
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
    this.tabFilterItemMapperProvider = tabFilterItemMapperProvider;
  }

  /**
   * Each call builds a new FiltersStateMapper; the root filter mapper is requested before the tab
   * filter mapper, matching the constructor's parameter order.
   */
  @Override
  public FiltersStateMapper get() {
    return newInstance(rootFilterItemMapperProvider.get(), tabFilterItemMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is requested from them until get() runs.
   */
  public static FiltersStateMapper_Factory create(Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider) {
    return new FiltersStateMapper_Factory(rootFilterItemMapperProvider, tabFilterItemMapperProvider);
  }

  /**
   * Builds the mapper from ready instances, with no providers involved.
   */
  public static FiltersStateMapper newInstance(RootFilterItemMapper rootFilterItemMapper, TabFilterItemMapper tabFilterItemMapper) {
    return new FiltersStateMapper(rootFilterItemMapper, tabFilterItemMapper);
  }
}
