/*
 * Injects three fields into a LegacyContentListFragment that is already built. It sets the same
 * two catalog event fragment providers that ContentListFragment gets, plus a learning-track
 * feature toggle in place of the app store navigator. create() fixes the three Providers.
 * injectMembers reads each one once per call and hands the value to a static setter that writes
 * the fragment's package-visible field. Injecting the same fragment twice overwrites the fields
 * with new provider values.
 */
package com.torleno.islearn.content_list_impl.ui.legacy;

import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider;
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyContentListFragment_MembersInjector implements MembersInjector<LegacyContentListFragment> {
  private final Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider;

  private final Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider;

  private final Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

  public LegacyContentListFragment_MembersInjector(
      Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider,
      Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider,
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider) {
    this.catalogEventListFragmentProvider = catalogEventListFragmentProvider;
    this.catalogEventListFilterFragmentProvider = catalogEventListFilterFragmentProvider;
    this.learningTrackFeatureToggleProvider = learningTrackFeatureToggleProvider;
  }

  public static MembersInjector<LegacyContentListFragment> create(
      Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider,
      Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider,
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider) {
    return new LegacyContentListFragment_MembersInjector(catalogEventListFragmentProvider, catalogEventListFilterFragmentProvider, learningTrackFeatureToggleProvider);
  }

  /**
   * Order is fragment provider, filter fragment provider, then toggle. A provider that throws
   * stops the run and leaves the fields after it untouched.
   */
  @Override
  public void injectMembers(LegacyContentListFragment instance) {
    injectCatalogEventListFragmentProvider(instance, catalogEventListFragmentProvider.get());
    injectCatalogEventListFilterFragmentProvider(instance, catalogEventListFilterFragmentProvider.get());
    injectLearningTrackFeatureToggle(instance, learningTrackFeatureToggleProvider.get());
  }

  public static void injectCatalogEventListFragmentProvider(LegacyContentListFragment instance,
      ICatalogEventListFragmentProvider catalogEventListFragmentProvider) {
    instance.catalogEventListFragmentProvider = catalogEventListFragmentProvider;
  }

  /**
   * Like the other setters, this is public and static, so this one field can be set without an
   * injector instance.
   */
  public static void injectCatalogEventListFilterFragmentProvider(LegacyContentListFragment instance,
      ICatalogEventListFilterFragmentProvider catalogEventListFilterFragmentProvider) {
    instance.catalogEventListFilterFragmentProvider = catalogEventListFilterFragmentProvider;
  }

  /**
   * Assigns the toggle with no null check, so the fragment receives whatever the provider
   * returned.
   */
  public static void injectLearningTrackFeatureToggle(LegacyContentListFragment instance,
      LearningTrackFeatureToggle learningTrackFeatureToggle) {
    instance.learningTrackFeatureToggle = learningTrackFeatureToggle;
  }
}
