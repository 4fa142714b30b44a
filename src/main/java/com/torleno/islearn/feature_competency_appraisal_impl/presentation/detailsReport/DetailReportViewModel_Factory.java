/*
 * Builds DetailReportViewModel objects for Dagger, mirroring the comparison view model factory: it
 * takes a download use case, navigator and initial AppraisalReportState, but uses
 * IDetailReportRepository as the data source. Providers are stored at construction; get resolves
 * all four at call time and passes them to newInstance, which invokes the constructor. Nothing is
 * cached, so each get returns a new view model.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IDetailReportRepository;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailReportViewModel_Factory implements Factory<DetailReportViewModel> {
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<IDetailReportRepository> detailReportRepositoryProvider;

  /**
   * Shares the AppraisalReportState type with the comparison screen, so both view models start
   * from whatever that binding supplies.
   */
  private final Provider<AppraisalReportState> initialStateProvider;

  public DetailReportViewModel_Factory(Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<IDetailReportRepository> detailReportRepositoryProvider,
      Provider<AppraisalReportState> initialStateProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.detailReportRepositoryProvider = detailReportRepositoryProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public DetailReportViewModel get() {
    return newInstance(downloadFileUseCaseProvider.get(), navigatorProvider.get(), detailReportRepositoryProvider.get(), initialStateProvider.get());
  }

  /**
   * Equivalent to the public constructor; static so wiring code need not call new.
   */
  public static DetailReportViewModel_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<IDetailReportRepository> detailReportRepositoryProvider,
      Provider<AppraisalReportState> initialStateProvider) {
    return new DetailReportViewModel_Factory(downloadFileUseCaseProvider, navigatorProvider, detailReportRepositoryProvider, initialStateProvider);
  }

  /**
   * Static path for callers holding resolved dependencies; skips the providers and forwards the
   * four arguments to the constructor unchanged.
   */
  public static DetailReportViewModel newInstance(DownloadFileUseCase downloadFileUseCase,
      IBaseNavigator navigator, IDetailReportRepository detailReportRepository,
      AppraisalReportState initialState) {
    return new DetailReportViewModel(downloadFileUseCase, navigator, detailReportRepository, initialState);
  }
}
