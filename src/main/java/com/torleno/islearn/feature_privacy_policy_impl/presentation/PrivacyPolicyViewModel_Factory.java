/*
 * Dagger factory for PrivacyPolicyViewModel, keeping one provider per constructor argument. get
 * draws all six on each call and passes them through newInstance in constructor order: logout,
 * policy fetch, policy accept, saving an unsent acceptance, navigator, and background player stop.
 * None of the use cases runs here; they are only handed over.
 */
package com.torleno.islearn.feature_privacy_policy_impl.presentation;

import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.AcceptPrivacyPolicyUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.GetPrivacyPolicyUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.SaveAcceptedVersionUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.StopBackgroundPlayerUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyViewModel_Factory implements Factory<PrivacyPolicyViewModel> {
  private final Provider<ILogoutUseCase> logoutProvider;

  private final Provider<GetPrivacyPolicyUseCase> getPrivacyPolicyProvider;

  private final Provider<AcceptPrivacyPolicyUseCase> acceptPrivacyPolicyProvider;

  /**
   * Saving goes through AcceptedPrivacyPolicyStorage; the auto-sender picks the saved version up
   * only if it watches that same storage object.
   */
  private final Provider<SaveAcceptedVersionUseCase> saveAcceptedVersionProvider;

  private final Provider<IPrivacyPolicyNavigator> navigatorProvider;

  private final Provider<StopBackgroundPlayerUseCase> stopBackgroundPlayerProvider;

  public PrivacyPolicyViewModel_Factory(Provider<ILogoutUseCase> logoutProvider, Provider<GetPrivacyPolicyUseCase> getPrivacyPolicyProvider, Provider<AcceptPrivacyPolicyUseCase> acceptPrivacyPolicyProvider, Provider<SaveAcceptedVersionUseCase> saveAcceptedVersionProvider, Provider<IPrivacyPolicyNavigator> navigatorProvider, Provider<StopBackgroundPlayerUseCase> stopBackgroundPlayerProvider) {
    this.logoutProvider = logoutProvider;
    this.getPrivacyPolicyProvider = getPrivacyPolicyProvider;
    this.acceptPrivacyPolicyProvider = acceptPrivacyPolicyProvider;
    this.saveAcceptedVersionProvider = saveAcceptedVersionProvider;
    this.navigatorProvider = navigatorProvider;
    this.stopBackgroundPlayerProvider = stopBackgroundPlayerProvider;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    // Every get makes a new view model; keeping one across fragment recreation is left to whatever
    // holds it, such as the fragment's viewModels delegate.
    return newInstance(logoutProvider.get(), getPrivacyPolicyProvider.get(), acceptPrivacyPolicyProvider.get(), saveAcceptedVersionProvider.get(), navigatorProvider.get(), stopBackgroundPlayerProvider.get());
  }

  public static PrivacyPolicyViewModel_Factory create(Provider<ILogoutUseCase> logoutProvider, Provider<GetPrivacyPolicyUseCase> getPrivacyPolicyProvider, Provider<AcceptPrivacyPolicyUseCase> acceptPrivacyPolicyProvider, Provider<SaveAcceptedVersionUseCase> saveAcceptedVersionProvider, Provider<IPrivacyPolicyNavigator> navigatorProvider, Provider<StopBackgroundPlayerUseCase> stopBackgroundPlayerProvider) {
    return new PrivacyPolicyViewModel_Factory(logoutProvider, getPrivacyPolicyProvider, acceptPrivacyPolicyProvider, saveAcceptedVersionProvider, navigatorProvider, stopBackgroundPlayerProvider);
  }

  public static PrivacyPolicyViewModel newInstance(ILogoutUseCase logout, GetPrivacyPolicyUseCase getPrivacyPolicy, AcceptPrivacyPolicyUseCase acceptPrivacyPolicy, SaveAcceptedVersionUseCase saveAcceptedVersion, IPrivacyPolicyNavigator navigator, StopBackgroundPlayerUseCase stopBackgroundPlayer) {
    return new PrivacyPolicyViewModel(logout, getPrivacyPolicy, acceptPrivacyPolicy, saveAcceptedVersion, navigator, stopBackgroundPlayer);
  }
}
