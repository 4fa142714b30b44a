/*
 * Builds ProfileViewModel for Dagger. The factory holds twelve providers from construction on, and
 * each get() call pulls one value from every provider and hands them, in constructor order, to
 * ProfileViewModel's constructor. create() only wraps the providers in a new factory.
 * newInstance() skips providers and builds the view model from values the caller already holds.
 * Nothing is cached here, so whether two get() calls share any dependency is decided by the
 * providers alone.
 */
package com.torleno.islearn.feature_profile_impl.presentation.profile;

import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase;
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase;
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase;
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase;
import com.torleno.islearn.feature_profile_impl.domain.OpenUserCertificateUseCase;
import com.torleno.islearn.feature_profile_impl.domain.RefreshProfileUseCase;
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator;
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is asked for view models through get(), and each call builds a new
 * ProfileViewModel.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Supplies the state the view model starts from; it is read afresh on every get(), like the
   * other eleven providers.
   */
  private final Provider<ProfileState> initialStateProvider;

  private final Provider<GetPersonalInfoUseCase> getPersonalInfoProvider;

  private final Provider<IGetPointsPreviewUseCase> getPointsPreviewProvider;

  private final Provider<IGetLeaderboardPreviewUseCase> getLeaderboardPreviewProvider;

  private final Provider<IGetBadgesPreviewUseCase> getBadgesPreviewProvider;

  private final Provider<IGetCertificatesPreviewUseCase> getCertificatesPreviewProvider;

  private final Provider<RefreshProfileUseCase> refreshProfileProvider;

  private final Provider<OpenUserCertificateUseCase> openCertificateProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<IProfileNavigator> navigatorProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider;

  private final Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory touches no use case,
   * navigator or file opener.
   */
  public ProfileViewModel_Factory(Provider<ProfileState> initialStateProvider, Provider<GetPersonalInfoUseCase> getPersonalInfoProvider, Provider<IGetPointsPreviewUseCase> getPointsPreviewProvider, Provider<IGetLeaderboardPreviewUseCase> getLeaderboardPreviewProvider, Provider<IGetBadgesPreviewUseCase> getBadgesPreviewProvider, Provider<IGetCertificatesPreviewUseCase> getCertificatesPreviewProvider, Provider<RefreshProfileUseCase> refreshProfileProvider, Provider<OpenUserCertificateUseCase> openCertificateProvider, Provider<IFileOpener> fileOpenerProvider, Provider<IProfileNavigator> navigatorProvider, Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider, Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getPersonalInfoProvider = getPersonalInfoProvider;
    this.getPointsPreviewProvider = getPointsPreviewProvider;
    this.getLeaderboardPreviewProvider = getLeaderboardPreviewProvider;
    this.getBadgesPreviewProvider = getBadgesPreviewProvider;
    this.getCertificatesPreviewProvider = getCertificatesPreviewProvider;
    this.refreshProfileProvider = refreshProfileProvider;
    this.openCertificateProvider = openCertificateProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkPrivacyPolicyProvider = checkPrivacyPolicyProvider;
    this.addViewedCertificateProvider = addViewedCertificateProvider;
  }

  @Override
  public ProfileViewModel get() {
    // All twelve providers are read on each call, in the order of the constructor's parameters, so
    // two calls give two separate view models built from whatever those providers return at that
    // moment.
    return newInstance(initialStateProvider.get(), getPersonalInfoProvider.get(), getPointsPreviewProvider.get(), getLeaderboardPreviewProvider.get(), getBadgesPreviewProvider.get(), getCertificatesPreviewProvider.get(), refreshProfileProvider.get(), openCertificateProvider.get(), fileOpenerProvider.get(), navigatorProvider.get(), checkPrivacyPolicyProvider.get(), addViewedCertificateProvider.get());
  }

  /**
   * Same result as the constructor, with no extra checks; the twelve arguments must come in the
   * same order as the constructor's.
   */
  public static ProfileViewModel_Factory create(Provider<ProfileState> initialStateProvider, Provider<GetPersonalInfoUseCase> getPersonalInfoProvider, Provider<IGetPointsPreviewUseCase> getPointsPreviewProvider, Provider<IGetLeaderboardPreviewUseCase> getLeaderboardPreviewProvider, Provider<IGetBadgesPreviewUseCase> getBadgesPreviewProvider, Provider<IGetCertificatesPreviewUseCase> getCertificatesPreviewProvider, Provider<RefreshProfileUseCase> refreshProfileProvider, Provider<OpenUserCertificateUseCase> openCertificateProvider, Provider<IFileOpener> fileOpenerProvider, Provider<IProfileNavigator> navigatorProvider, Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider, Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider) {
    return new ProfileViewModel_Factory(initialStateProvider, getPersonalInfoProvider, getPointsPreviewProvider, getLeaderboardPreviewProvider, getBadgesPreviewProvider, getCertificatesPreviewProvider, refreshProfileProvider, openCertificateProvider, fileOpenerProvider, navigatorProvider, checkPrivacyPolicyProvider, addViewedCertificateProvider);
  }

  /**
   * For callers that already hold resolved values rather than providers; the argument order must
   * match ProfileViewModel's constructor, and no value is checked for null here.
   */
  public static ProfileViewModel newInstance(ProfileState initialState, GetPersonalInfoUseCase getPersonalInfo, IGetPointsPreviewUseCase getPointsPreview, IGetLeaderboardPreviewUseCase getLeaderboardPreview, IGetBadgesPreviewUseCase getBadgesPreview, IGetCertificatesPreviewUseCase getCertificatesPreview, RefreshProfileUseCase refreshProfile, OpenUserCertificateUseCase openCertificate, IFileOpener fileOpener, IProfileNavigator navigator, ICheckPrivacyPolicyUseCase checkPrivacyPolicy, IAddViewedCertificateUseCase addViewedCertificate) {
    return new ProfileViewModel(initialState, getPersonalInfo, getPointsPreview, getLeaderboardPreview, getBadgesPreview, getCertificatesPreview, refreshProfile, openCertificate, fileOpener, navigator, checkPrivacyPolicy, addViewedCertificate);
  }
}
