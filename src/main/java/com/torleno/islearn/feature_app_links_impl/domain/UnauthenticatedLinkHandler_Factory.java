/*
 * Builds UnauthenticatedLinkHandler objects for Dagger, taking the reset-password handler from its
 * provider each time get runs. The static create and newInstance methods let a caller build the
 * factory, or the handler itself, without an existing factory.
 */
package com.torleno.islearn.feature_app_links_impl.domain;

import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthenticatedLinkHandler_Factory implements Factory<UnauthenticatedLinkHandler> {
  private final Provider<IResetPasswordLinkHandler> resetPasswordLinkHandlerProvider;

  public UnauthenticatedLinkHandler_Factory(
      Provider<IResetPasswordLinkHandler> resetPasswordLinkHandlerProvider) {
    this.resetPasswordLinkHandlerProvider = resetPasswordLinkHandlerProvider;
  }

  @Override
  public UnauthenticatedLinkHandler get() {
    // Nothing is cached, so each call builds a new handler that starts with no saved link.
    return newInstance(resetPasswordLinkHandlerProvider.get());
  }

  public static UnauthenticatedLinkHandler_Factory create(
      Provider<IResetPasswordLinkHandler> resetPasswordLinkHandlerProvider) {
    return new UnauthenticatedLinkHandler_Factory(resetPasswordLinkHandlerProvider);
  }

  public static UnauthenticatedLinkHandler newInstance(
      IResetPasswordLinkHandler resetPasswordLinkHandler) {
    return new UnauthenticatedLinkHandler(resetPasswordLinkHandler);
  }
}
