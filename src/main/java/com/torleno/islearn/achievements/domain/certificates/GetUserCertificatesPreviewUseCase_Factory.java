/*
 * Supplies GetUserCertificatesPreviewUseCase, which combines a certificates storage, a navigator
 * and a user provider. The three Providers are captured by the constructor or create() and left
 * untouched until get() resolves them in storage, navigator, user order. The resolved values then
 * go through newInstance, the only call site of the constructor.
 */
package com.torleno.islearn.achievements.domain.certificates;

import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserCertificatesPreviewUseCase_Factory implements Factory<GetUserCertificatesPreviewUseCase> {
  private final Provider<ICertificatesStorage> storageProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  private final Provider<IUserProvider> userProvider;

  public GetUserCertificatesPreviewUseCase_Factory(
      Provider<ICertificatesStorage> storageProvider,
      Provider<IAchievementsNavigator> navigatorProvider,
      Provider<IUserProvider> userProvider) {
    this.storageProvider = storageProvider;
    this.navigatorProvider = navigatorProvider;
    this.userProvider = userProvider;
  }

  @Override
  public GetUserCertificatesPreviewUseCase get() {
    // No instance is retained, so two calls give two separate use cases. If any Provider throws,
    // the later ones are skipped and nothing is returned.
    return newInstance(storageProvider.get(), navigatorProvider.get(), userProvider.get());
  }

  public static GetUserCertificatesPreviewUseCase_Factory create(
      Provider<ICertificatesStorage> storageProvider,
      Provider<IAchievementsNavigator> navigatorProvider,
      Provider<IUserProvider> userProvider) {
    return new GetUserCertificatesPreviewUseCase_Factory(storageProvider, navigatorProvider, userProvider);
  }

  /**
   * The order here is storage, navigator, user, which differs from the user-before-navigator order
   * used in RanksViewModelFactory_Factory.
   */
  public static GetUserCertificatesPreviewUseCase newInstance(ICertificatesStorage storage,
      IAchievementsNavigator navigator, IUserProvider userProvider) {
    return new GetUserCertificatesPreviewUseCase(storage, navigator, userProvider);
  }
}
