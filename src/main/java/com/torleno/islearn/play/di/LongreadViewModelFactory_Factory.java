/*
 * Supplies LongreadViewModelFactory for dependency injection from six providers: completed-course
 * counter, file download use case, file opener, context, user provider and play interactor
 * factory. The constructor stores the providers only. get() resolves each one once, in constructor
 * order, and forwards them to newInstance, which calls the LongreadViewModelFactory constructor.
 * create() and newInstance() are static shortcuts for wiring the graph or building from ready
 * values.
 */
package com.torleno.islearn.play.di;

import android.content.Context;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongreadViewModelFactory_Factory implements Factory<LongreadViewModelFactory> {
  /**
   * Each field holds a provider, not a value, so dependencies are looked up when get() runs rather
   * than when this factory is built.
   */
  private final Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider;

  private final Provider<DownloadFileUseCase> downloadFileProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IPlayInteractorFactory> playInteractorFactoryProvider;

  public LongreadViewModelFactory_Factory(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<DownloadFileUseCase> downloadFileProvider, Provider<IFileOpener> fileOpenerProvider,
      Provider<Context> contextProvider, Provider<IUserProvider> userProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider) {
    this.incCompletedCourseCountProvider = incCompletedCourseCountProvider;
    this.downloadFileProvider = downloadFileProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.playInteractorFactoryProvider = playInteractorFactoryProvider;
  }

  /**
   * Each call yields a new LongreadViewModelFactory and calls get() on all six providers, so the
   * cost and sharing of dependencies follow the providers' own scopes.
   */
  @Override
  public LongreadViewModelFactory get() {
    return newInstance(incCompletedCourseCountProvider.get(), downloadFileProvider.get(), fileOpenerProvider.get(), contextProvider.get(), userProvider.get(), playInteractorFactoryProvider.get());
  }

  public static LongreadViewModelFactory_Factory create(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<DownloadFileUseCase> downloadFileProvider, Provider<IFileOpener> fileOpenerProvider,
      Provider<Context> contextProvider, Provider<IUserProvider> userProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider) {
    return new LongreadViewModelFactory_Factory(incCompletedCourseCountProvider, downloadFileProvider, fileOpenerProvider, contextProvider, userProvider, playInteractorFactoryProvider);
  }

  /**
   * Argument order here mirrors the LongreadViewModelFactory constructor, so if a parameter is
   * added there, this signature, get() and create() must change together.
   */
  public static LongreadViewModelFactory newInstance(
      IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase,
      DownloadFileUseCase downloadFileUseCase, IFileOpener fileOpener, Context context,
      IUserProvider userProvider, IPlayInteractorFactory playInteractorFactory) {
    return new LongreadViewModelFactory(incCompletedCourseCountUseCase, downloadFileUseCase, fileOpener, context, userProvider, playInteractorFactory);
  }
}
