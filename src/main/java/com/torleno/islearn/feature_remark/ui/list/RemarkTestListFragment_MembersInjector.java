/*
 * Fills the one @Inject field of RemarkTestListFragment after the fragment exists, because the
 * fragment is built with a no-argument constructor. injectMembers asks the provider for a toggle
 * on each call. It stores the toggle through the static injectEmptyListImageFeatureToggle, which
 * writes the lateinit field directly, so that field must stay visible to this package.
 */
package com.torleno.islearn.feature_remark.ui.list;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemarkTestListFragment_MembersInjector implements MembersInjector<RemarkTestListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public RemarkTestListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  /**
   * create only stores the provider; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RemarkTestListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new RemarkTestListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(RemarkTestListFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(RemarkTestListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
