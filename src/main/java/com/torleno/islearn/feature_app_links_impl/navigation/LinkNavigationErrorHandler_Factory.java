/*
 * Supplies LinkNavigationErrorHandler to Dagger by taking a LinkHandler from its provider on each
 * get and passing it to the handler's constructor.
 */
package com.torleno.islearn.feature_app_links_impl.navigation;

import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkNavigationErrorHandler_Factory implements Factory<LinkNavigationErrorHandler> {
  private final Provider<LinkHandler> linkHandlerProvider;

  public LinkNavigationErrorHandler_Factory(Provider<LinkHandler> linkHandlerProvider) {
    this.linkHandlerProvider = linkHandlerProvider;
  }

  @Override
  public LinkNavigationErrorHandler get() {
    // Nothing is cached here, so each get builds a new handler.
    return newInstance(linkHandlerProvider.get());
  }

  /**
   * create only wraps the provider, and no LinkHandler is resolved until get runs.
   */
  public static LinkNavigationErrorHandler_Factory create(Provider<LinkHandler> linkHandlerProvider) {
    return new LinkNavigationErrorHandler_Factory(linkHandlerProvider);
  }

  public static LinkNavigationErrorHandler newInstance(LinkHandler linkHandler) {
    return new LinkNavigationErrorHandler(linkHandler);
  }
}
