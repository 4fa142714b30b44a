/*
 * Dagger factory for PasswordChangeExecutor, with one Provider for each of its seven constructor
 * dependencies. Building the factory resolves nothing. Each get call asks every provider for an
 * instance and constructs a new executor, so whether those instances are shared is up to the
 * providers. create and newInstance are static counterparts of the constructor and of get.
 */
package com.torleno.islearn.feature_password_change_impl.presentation;

import com.torleno.islearn.feature_password_change_impl.domain.usecase.ChangePasswordUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ConfirmPasswordUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsWithoutAuthUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ValidatePasswordUseCase;
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no executor of its own; every get yields a new one.
 */
public final class PasswordChangeExecutor_Factory implements Factory<PasswordChangeExecutor> {
  /**
   * Providers stay unresolved in these fields, so each get can draw instances from them.
   */
  private final Provider<ConfirmPasswordUseCase> confirmPasswordProvider;

  private final Provider<GetRequirementsUseCase> getRequirementsProvider;

  private final Provider<GetRequirementsWithoutAuthUseCase> getRequirementsWithoutAuthProvider;

  private final Provider<ChangePasswordUseCase> changePasswordProvider;

  private final Provider<IResetPasswordUseCase> resetPasswordProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<IPasswordChangeNavigator> navigatorProvider;

  /**
   * Only stores the providers; no dependency is created or checked here.
   */
  public PasswordChangeExecutor_Factory(Provider<ConfirmPasswordUseCase> confirmPasswordProvider, Provider<GetRequirementsUseCase> getRequirementsProvider, Provider<GetRequirementsWithoutAuthUseCase> getRequirementsWithoutAuthProvider, Provider<ChangePasswordUseCase> changePasswordProvider, Provider<IResetPasswordUseCase> resetPasswordProvider, Provider<ValidatePasswordUseCase> validatePasswordProvider, Provider<IPasswordChangeNavigator> navigatorProvider) {
    this.confirmPasswordProvider = confirmPasswordProvider;
    this.getRequirementsProvider = getRequirementsProvider;
    this.getRequirementsWithoutAuthProvider = getRequirementsWithoutAuthProvider;
    this.changePasswordProvider = changePasswordProvider;
    this.resetPasswordProvider = resetPasswordProvider;
    this.validatePasswordProvider = validatePasswordProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PasswordChangeExecutor get() {
    // Draws from each provider once per executor, in constructor order. It routes through
    // newInstance, so both paths build the executor the same way.
    return newInstance(confirmPasswordProvider.get(), getRequirementsProvider.get(), getRequirementsWithoutAuthProvider.get(), changePasswordProvider.get(), resetPasswordProvider.get(), validatePasswordProvider.get(), navigatorProvider.get());
  }

  /**
   * Same as calling the constructor, for code that assembles the object graph.
   */
  public static PasswordChangeExecutor_Factory create(Provider<ConfirmPasswordUseCase> confirmPasswordProvider, Provider<GetRequirementsUseCase> getRequirementsProvider, Provider<GetRequirementsWithoutAuthUseCase> getRequirementsWithoutAuthProvider, Provider<ChangePasswordUseCase> changePasswordProvider, Provider<IResetPasswordUseCase> resetPasswordProvider, Provider<ValidatePasswordUseCase> validatePasswordProvider, Provider<IPasswordChangeNavigator> navigatorProvider) {
    return new PasswordChangeExecutor_Factory(confirmPasswordProvider, getRequirementsProvider, getRequirementsWithoutAuthProvider, changePasswordProvider, resetPasswordProvider, validatePasswordProvider, navigatorProvider);
  }

  /**
   * Builds an executor from ready instances, with no providers involved. The arguments follow the
   * executor's constructor order, and each has its own type, so a swapped pair fails to compile.
   */
  public static PasswordChangeExecutor newInstance(ConfirmPasswordUseCase confirmPassword, GetRequirementsUseCase getRequirements, GetRequirementsWithoutAuthUseCase getRequirementsWithoutAuth, ChangePasswordUseCase changePassword, IResetPasswordUseCase resetPassword, ValidatePasswordUseCase validatePassword, IPasswordChangeNavigator navigator) {
    return new PasswordChangeExecutor(confirmPassword, getRequirements, getRequirementsWithoutAuth, changePassword, resetPassword, validatePassword, navigator);
  }
}
