/*
 * Assembles CertificatesViewModelFactory objects for Dagger from seven dependencies. They are an
 * IAddViewedCertificateUseCase, a file opener, the achievements navigator, an attachments download
 * manager, a user provider, the concrete OpenUserCertificateUseCase and a
 * CoroutineContextProvider. Each arrives as a Provider stored at construction. get() resolves all
 * seven and passes them positionally to newInstance, which calls the constructor. create and
 * newInstance are static entry points for building either the factory or the view-model factory
 * directly.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.achievements.domain.certificates.OpenUserCertificateUseCase;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatesViewModelFactory_Factory implements Factory<CertificatesViewModelFactory> {
  private final Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * This field is typed to the concrete OpenUserCertificateUseCase class, not the
   * IOpenUserCertificateUseCase interface that AchievementsApiModule exposes. Dagger keys bindings
   * by type, so this dependency is resolved separately from that interface.
   */
  private final Provider<OpenUserCertificateUseCase> openUserCertificateProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CertificatesViewModelFactory_Factory(
      Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider,
      Provider<IFileOpener> fileOpenerProvider, Provider<IAchievementsNavigator> navigatorProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider,
      Provider<IUserProvider> userProvider,
      Provider<OpenUserCertificateUseCase> openUserCertificateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.addViewedCertificateProvider = addViewedCertificateProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.navigatorProvider = navigatorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.userProvider = userProvider;
    this.openUserCertificateProvider = openUserCertificateProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Builds a new CertificatesViewModelFactory on every call. The seven providers are resolved left
   * to right in constructor order, so a provider that throws prevents the later ones from being
   * asked.
   */
  @Override
  public CertificatesViewModelFactory get() {
    return newInstance(addViewedCertificateProvider.get(), fileOpenerProvider.get(), navigatorProvider.get(), downloadManagerProvider.get(), userProvider.get(), openUserCertificateProvider.get(), coroutineContextProvider.get());
  }

  public static CertificatesViewModelFactory_Factory create(
      Provider<IAddViewedCertificateUseCase> addViewedCertificateProvider,
      Provider<IFileOpener> fileOpenerProvider, Provider<IAchievementsNavigator> navigatorProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider,
      Provider<IUserProvider> userProvider,
      Provider<OpenUserCertificateUseCase> openUserCertificateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new CertificatesViewModelFactory_Factory(addViewedCertificateProvider, fileOpenerProvider, navigatorProvider, downloadManagerProvider, userProvider, openUserCertificateProvider, coroutineContextProvider);
  }

  /**
   * Parameter order must match the CertificatesViewModelFactory constructor. Every parameter has a
   * distinct type, so a swapped argument fails to compile rather than silently miswiring. When a
   * dependency is added, keep create, get and this method in the same order.
   */
  public static CertificatesViewModelFactory newInstance(
      IAddViewedCertificateUseCase addViewedCertificateUseCase, IFileOpener fileOpener,
      IAchievementsNavigator navigator, IAttachmentsDownloadManager downloadManager,
      IUserProvider userProvider, OpenUserCertificateUseCase openUserCertificateUseCase,
      CoroutineContextProvider coroutineContextProvider) {
    return new CertificatesViewModelFactory(addViewedCertificateUseCase, fileOpener, navigator, downloadManager, userProvider, openUserCertificateUseCase, coroutineContextProvider);
  }
}
