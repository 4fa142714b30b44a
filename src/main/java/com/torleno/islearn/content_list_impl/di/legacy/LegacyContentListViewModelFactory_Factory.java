/*
 * Builds a LegacyContentListViewModelFactory by combining twelve Dagger providers: the constructor
 * and create only keep the Provider references, and get resolves all of them and passes the
 * results to newInstance, which calls the target constructor. Control always flows create, then
 * get, then newInstance. The providers are the only shared state, and they are read-only after
 * construction. Whether two get calls share a dependency, such as the same IContentRepository,
 * depends only on how each provider is scoped, not on this class.
 */
package com.torleno.islearn.content_list_impl.di.legacy;

import android.content.Context;

import com.torleno.islearn.content_list_impl.domain.legacy.ILegacyContentListInteractorFactory;
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator;
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyContentListViewModelFactory_Factory implements Factory<LegacyContentListViewModelFactory> {
  /**
   * Each Provider field holds the dependency source without fetching it. No dependency is built
   * until get runs, so creating this factory has no side effects on the graph.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<ILegacyContentListInteractorFactory> interactorFactoryProvider;

  private final Provider<IContentListNavigator> navigatorProvider;

  private final Provider<ILocalLearningTrackStorage> learningTracksStorageProvider;

  private final Provider<ILocalContentStorage> contentLocalStorageProvider;

  private final Provider<IEventListFilterProvider> eventListFilterProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider;

  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * Only stores the twelve references and does no null checks. A null Provider is accepted here
   * and fails only later, with a NullPointerException, at the first get that dereferences it.
   */
  public LegacyContentListViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider,
      Provider<ILegacyContentListInteractorFactory> interactorFactoryProvider,
      Provider<IContentListNavigator> navigatorProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider,
      Provider<ILocalContentStorage> contentLocalStorageProvider,
      Provider<IEventListFilterProvider> eventListFilterProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IContentRepository> contentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.learningTracksStorageProvider = learningTracksStorageProvider;
    this.contentLocalStorageProvider = contentLocalStorageProvider;
    this.eventListFilterProvider = eventListFilterProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.catalogTabsNavigatorProvider = catalogTabsNavigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  /**
   * Resolves every provider once per call, in declaration order from context to content
   * repository. Each call therefore yields a new LegacyContentListViewModelFactory. For example,
   * two get calls on an unscoped content repository provider produce two factories holding
   * different repositories.
   */
  @Override
  public LegacyContentListViewModelFactory get() {
    // Argument order must match the newInstance parameter list. Because all twelve types differ, a
    // reordering would fail to compile rather than silently wire the wrong dependency.
    return newInstance(contextProvider.get(), userProvider.get(), interactorFactoryProvider.get(), navigatorProvider.get(), learningTracksStorageProvider.get(), contentLocalStorageProvider.get(), eventListFilterProvider.get(), emptyListImageFeatureToggleProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), catalogTabsNavigatorProvider.get(), logoutUseCaseProvider.get(), contentRepositoryProvider.get());
  }

  /**
   * Static entry point that the component uses; it is equivalent to calling the constructor and
   * resolves nothing.
   */
  public static LegacyContentListViewModelFactory_Factory create(
      Provider<Context> contextProvider, Provider<IUserProvider> userProvider,
      Provider<ILegacyContentListInteractorFactory> interactorFactoryProvider,
      Provider<IContentListNavigator> navigatorProvider,
      Provider<ILocalLearningTrackStorage> learningTracksStorageProvider,
      Provider<ILocalContentStorage> contentLocalStorageProvider,
      Provider<IEventListFilterProvider> eventListFilterProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IContentRepository> contentRepositoryProvider) {
    return new LegacyContentListViewModelFactory_Factory(contextProvider, userProvider, interactorFactoryProvider, navigatorProvider, learningTracksStorageProvider, contentLocalStorageProvider, eventListFilterProvider, emptyListImageFeatureToggleProvider, checkPrivacyPolicyUseCaseProvider, catalogTabsNavigatorProvider, logoutUseCaseProvider, contentRepositoryProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the view model factory directly,
   * bypassing providers. It forwards all twelve arguments unchanged to the
   * LegacyContentListViewModelFactory constructor.
   */
  public static LegacyContentListViewModelFactory newInstance(Context context,
      IUserProvider userProvider, ILegacyContentListInteractorFactory interactorFactory,
      IContentListNavigator navigator, ILocalLearningTrackStorage learningTracksStorage,
      ILocalContentStorage contentLocalStorage, IEventListFilterProvider eventListFilterProvider,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, CatalogTabsNavigator catalogTabsNavigator,
      ILogoutUseCase logoutUseCase, IContentRepository contentRepository) {
    return new LegacyContentListViewModelFactory(context, userProvider, interactorFactory, navigator, learningTracksStorage, contentLocalStorage, eventListFilterProvider, emptyListImageFeatureToggle, checkPrivacyPolicyUseCase, catalogTabsNavigator, logoutUseCase, contentRepository);
  }
}
