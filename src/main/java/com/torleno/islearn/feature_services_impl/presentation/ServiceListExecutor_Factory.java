/*
 * Creates ServiceListExecutor instances for injection from three providers: a service-list
 * repository, a link handler and a back navigator. get resolves all three on every call and passes
 * them to newInstance, which calls the constructor directly. create only wraps the providers
 * without resolving anything, so no dependency is requested until get runs.
 */
package com.torleno.islearn.feature_services_impl.presentation;

import com.torleno.islearn.core_navigation.IBaseBackNavigator;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_services_impl.domain.IServiceListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListExecutor_Factory implements Factory<ServiceListExecutor> {
  private final Provider<IServiceListRepository> repositoryProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<IBaseBackNavigator> navigatorProvider;

  public ServiceListExecutor_Factory(Provider<IServiceListRepository> repositoryProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<IBaseBackNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ServiceListExecutor get() {
    // Java evaluates the arguments left to right, repository first, so if the repository provider
    // throws, the link handler and navigator are never requested.
    return newInstance(repositoryProvider.get(), linkHandlerProvider.get(), navigatorProvider.get());
  }

  public static ServiceListExecutor_Factory create(
      Provider<IServiceListRepository> repositoryProvider,
      Provider<ILinkHandler> linkHandlerProvider, Provider<IBaseBackNavigator> navigatorProvider) {
    return new ServiceListExecutor_Factory(repositoryProvider, linkHandlerProvider, navigatorProvider);
  }

  public static ServiceListExecutor newInstance(IServiceListRepository repository,
      ILinkHandler linkHandler, IBaseBackNavigator navigator) {
    return new ServiceListExecutor(repository, linkHandler, navigator);
  }
}
