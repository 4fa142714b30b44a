/*
 * Fills the fragment's filterFragmentFactory field. injectMembers asks the provider for an
 * instance on every call and passes it to injectFilterFragmentFactory. That helper assigns the
 * field directly and can also be called with an instance already in hand.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.filters;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<FilterFragmentFactory> filterFragmentFactoryProvider;

  public FiltersFragment_MembersInjector(Provider<FilterFragmentFactory> filterFragmentFactoryProvider) {
    this.filterFragmentFactoryProvider = filterFragmentFactoryProvider;
  }

  public static MembersInjector<FiltersFragment> create(Provider<FilterFragmentFactory> filterFragmentFactoryProvider) {
    return new FiltersFragment_MembersInjector(filterFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // Whether repeated calls share one factory depends on the provider's scope.
    injectFilterFragmentFactory(instance, filterFragmentFactoryProvider.get());
  }

  public static void injectFilterFragmentFactory(FiltersFragment instance, FilterFragmentFactory filterFragmentFactory) {
    instance.filterFragmentFactory = filterFragmentFactory;
  }
}
