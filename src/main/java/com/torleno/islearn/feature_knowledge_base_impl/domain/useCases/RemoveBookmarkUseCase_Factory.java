/*
 * Supplies RemoveBookmarkUseCase to Dagger, built from a bookmarks gateway and
 * RefreshBookmarksUseCase, the same pair that AddBookmarkUseCase_Factory uses. create stores the
 * two providers, and get() reads both and builds through newInstance. Callers that already hold
 * the dependencies can use newInstance directly.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveBookmarkUseCase_Factory implements Factory<RemoveBookmarkUseCase> {
  private final Provider<IBookmarksGateway> gatewayProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksProvider;

  public RemoveBookmarkUseCase_Factory(Provider<IBookmarksGateway> gatewayProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshBookmarksProvider = refreshBookmarksProvider;
  }

  @Override
  public RemoveBookmarkUseCase get() {
    // Both providers are asked on each call, and a new use case object comes back every time.
    return newInstance(gatewayProvider.get(), refreshBookmarksProvider.get());
  }

  public static RemoveBookmarkUseCase_Factory create(Provider<IBookmarksGateway> gatewayProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider) {
    return new RemoveBookmarkUseCase_Factory(gatewayProvider, refreshBookmarksProvider);
  }

  public static RemoveBookmarkUseCase newInstance(IBookmarksGateway gateway, RefreshBookmarksUseCase refreshBookmarks) {
    return new RemoveBookmarkUseCase(gateway, refreshBookmarks);
  }
}
