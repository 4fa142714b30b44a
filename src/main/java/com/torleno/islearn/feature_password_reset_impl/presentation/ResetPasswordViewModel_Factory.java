/*
 * Dagger factory that builds the reset-password view model from three providers: its initial
 * screen state, the use case requesting a reset link, and the e-mail validator.
 */
package com.torleno.islearn.feature_password_reset_impl.presentation;

import com.torleno.islearn.feature_password_reset_impl.domain.usecase.RequestPasswordResetLinkUseCase;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.ValidateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Held unresolved; nothing is fetched until get runs.
   */
  private final Provider<ResetPasswordState> initialStateProvider;

  private final Provider<RequestPasswordResetLinkUseCase> requestPasswordResetLinkProvider;

  private final Provider<ValidateEmailUseCase> validateEmailProvider;

  public ResetPasswordViewModel_Factory(Provider<ResetPasswordState> initialStateProvider, Provider<RequestPasswordResetLinkUseCase> requestPasswordResetLinkProvider, Provider<ValidateEmailUseCase> validateEmailProvider) {
    this.initialStateProvider = initialStateProvider;
    this.requestPasswordResetLinkProvider = requestPasswordResetLinkProvider;
    this.validateEmailProvider = validateEmailProvider;
  }

  /**
   * Each call asks every provider once, in constructor order, and builds a new view model; whether
   * the parts are shared follows the providers' own scopes.
   */
  @Override
  public ResetPasswordViewModel get() {
    return newInstance(initialStateProvider.get(), requestPasswordResetLinkProvider.get(), validateEmailProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is cached, so each call makes a separate factory.
   */
  public static ResetPasswordViewModel_Factory create(Provider<ResetPasswordState> initialStateProvider, Provider<RequestPasswordResetLinkUseCase> requestPasswordResetLinkProvider, Provider<ValidateEmailUseCase> validateEmailProvider) {
    return new ResetPasswordViewModel_Factory(initialStateProvider, requestPasswordResetLinkProvider, validateEmailProvider);
  }

  /**
   * Builds the view model straight from given parts, for callers with no providers.
   */
  public static ResetPasswordViewModel newInstance(ResetPasswordState initialState, RequestPasswordResetLinkUseCase requestPasswordResetLink, ValidateEmailUseCase validateEmail) {
    return new ResetPasswordViewModel(initialState, requestPasswordResetLink, validateEmail);
  }
}
