/*
 * Supplies AddBookmarkUseCase to Dagger, built from a bookmarks gateway and
 * RefreshBookmarksUseCase. create stores the two providers, and get() reads both and builds
 * through newInstance. Callers that already hold the dependencies can use newInstance directly.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBookmarkUseCase_Factory implements Factory<AddBookmarkUseCase> {
  private final Provider<IBookmarksGateway> gatewayProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksProvider;

  public AddBookmarkUseCase_Factory(Provider<IBookmarksGateway> gatewayProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshBookmarksProvider = refreshBookmarksProvider;
  }

  @Override
  public AddBookmarkUseCase get() {
    // Both providers are asked on every call, and a new use case object is returned each time.
    // Whether the gateway and the refresher are shared therefore depends on how their providers
    // are scoped.
    return newInstance(gatewayProvider.get(), refreshBookmarksProvider.get());
  }

  public static AddBookmarkUseCase_Factory create(Provider<IBookmarksGateway> gatewayProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider) {
    return new AddBookmarkUseCase_Factory(gatewayProvider, refreshBookmarksProvider);
  }

  public static AddBookmarkUseCase newInstance(IBookmarksGateway gateway, RefreshBookmarksUseCase refreshBookmarks) {
    return new AddBookmarkUseCase(gateway, refreshBookmarks);
  }
}
