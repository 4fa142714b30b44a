/*
 * Fills three fields of a ContentListFragment that already exists: two catalog event fragment
 * providers and an app store navigator. Dagger holds one injector built by create(). injectMembers
 * pulls a current value from each stored Provider and writes it through the matching static
 * setter. The fields must be visible from this package, since the setters assign them directly. No
 * null check is made, so a provider returning null leaves that field null.
 */
package com.torleno.islearn.content_list_impl.ui;

import com.torleno.islearn.coreutils.IAppStoreNavigator;
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider;
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentListFragment_MembersInjector implements MembersInjector<ContentListFragment> {
  private final Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider;

  private final Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider;

  private final Provider<IAppStoreNavigator> appStoreNavigatorProvider;

  public ContentListFragment_MembersInjector(
      Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider,
      Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider) {
    this.catalogEventListFragmentProvider = catalogEventListFragmentProvider;
    this.catalogEventListFilterFragmentProvider = catalogEventListFilterFragmentProvider;
    this.appStoreNavigatorProvider = appStoreNavigatorProvider;
  }

  /**
   * Returns the interface type rather than the concrete class, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<ContentListFragment> create(
      Provider<ICatalogEventListFragmentProvider> catalogEventListFragmentProvider,
      Provider<ICatalogEventListFilterFragmentProvider> catalogEventListFilterFragmentProvider,
      Provider<IAppStoreNavigator> appStoreNavigatorProvider) {
    return new ContentListFragment_MembersInjector(catalogEventListFragmentProvider, catalogEventListFilterFragmentProvider, appStoreNavigatorProvider);
  }

  /**
   * Fields are set one after another. If a provider's get() throws, the fields set earlier keep
   * their new values and the later ones keep their prior values.
   */
  @Override
  public void injectMembers(ContentListFragment instance) {
    injectCatalogEventListFragmentProvider(instance, catalogEventListFragmentProvider.get());
    injectCatalogEventListFilterFragmentProvider(instance, catalogEventListFilterFragmentProvider.get());
    injectAppStoreNavigator(instance, appStoreNavigatorProvider.get());
  }

  public static void injectCatalogEventListFragmentProvider(ContentListFragment instance,
      ICatalogEventListFragmentProvider catalogEventListFragmentProvider) {
    instance.catalogEventListFragmentProvider = catalogEventListFragmentProvider;
  }

  public static void injectCatalogEventListFilterFragmentProvider(ContentListFragment instance,
      ICatalogEventListFilterFragmentProvider catalogEventListFilterFragmentProvider) {
    instance.catalogEventListFilterFragmentProvider = catalogEventListFilterFragmentProvider;
  }

  /**
   * Public and static, so a single field can be set without building an injector.
   */
  public static void injectAppStoreNavigator(ContentListFragment instance,
      IAppStoreNavigator appStoreNavigator) {
    instance.appStoreNavigator = appStoreNavigator;
  }
}
