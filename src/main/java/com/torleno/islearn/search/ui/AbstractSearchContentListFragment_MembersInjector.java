/*
 * Fills the two injected fields of an AbstractSearchContentListFragment from Dagger providers. The
 * constructor and create only store one provider per field. injectMembers asks each provider for a
 * value at the moment it runs and passes that value to the matching static setter, which writes
 * the fragment's field directly. The static setters can also set one field without going through a
 * provider.
 */
package com.torleno.islearn.search.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_content_list_api.IContentListController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSearchContentListFragment_MembersInjector implements MembersInjector<AbstractSearchContentListFragment> {
  private final Provider<IContentListController> contentListControllerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public AbstractSearchContentListFragment_MembersInjector(Provider<IContentListController> contentListControllerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.contentListControllerProvider = contentListControllerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<AbstractSearchContentListFragment> create(Provider<IContentListController> contentListControllerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new AbstractSearchContentListFragment_MembersInjector(contentListControllerProvider, emptyListImageFeatureToggleProvider);
  }

  /**
   * A new value is requested from each provider on every call, so whether two fragments share an
   * instance depends on the provider's scope. The content list controller is set before the
   * feature toggle.
   */
  @Override
  public void injectMembers(AbstractSearchContentListFragment instance) {
    injectContentListController(instance, contentListControllerProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectContentListController(AbstractSearchContentListFragment instance, IContentListController contentListController) {
    instance.contentListController = contentListController;
  }

  public static void injectEmptyListImageFeatureToggle(AbstractSearchContentListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
