/*
 * Builds AppraisalComparisonViewModel objects for Dagger from four dependency providers: a
 * file-download use case, a navigator, a comparison repository and an initial report state. The
 * factory keeps only the providers; get resolves each one at call time and passes the results to
 * newInstance, which calls the view model constructor. create and the public constructor are
 * interchangeable ways to wire the providers in.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IAppraisalComparisonRepository;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppraisalComparisonViewModel_Factory implements Factory<AppraisalComparisonViewModel> {
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<IAppraisalComparisonRepository> appraisalComparisonRepositoryProvider;

  /**
   * The initial AppraisalReportState also comes from a provider, so the starting state is whatever
   * that binding supplies at each get.
   */
  private final Provider<AppraisalReportState> initialStateProvider;

  public AppraisalComparisonViewModel_Factory(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<IAppraisalComparisonRepository> appraisalComparisonRepositoryProvider,
      Provider<AppraisalReportState> initialStateProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.appraisalComparisonRepositoryProvider = appraisalComparisonRepositoryProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public AppraisalComparisonViewModel get() {
    // Nothing is cached between calls, so every get asks each provider again and builds a new view
    // model.
    return newInstance(downloadFileUseCaseProvider.get(), navigatorProvider.get(), appraisalComparisonRepositoryProvider.get(), initialStateProvider.get());
  }

  public static AppraisalComparisonViewModel_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<IAppraisalComparisonRepository> appraisalComparisonRepositoryProvider,
      Provider<AppraisalReportState> initialStateProvider) {
    return new AppraisalComparisonViewModel_Factory(downloadFileUseCaseProvider, navigatorProvider, appraisalComparisonRepositoryProvider, initialStateProvider);
  }

  /**
   * Static entry for callers that already hold resolved dependencies, bypassing the providers; its
   * parameter order mirrors the view model constructor.
   */
  public static AppraisalComparisonViewModel newInstance(DownloadFileUseCase downloadFileUseCase,
      IBaseNavigator navigator, IAppraisalComparisonRepository appraisalComparisonRepository,
      AppraisalReportState initialState) {
    return new AppraisalComparisonViewModel(downloadFileUseCase, navigator, appraisalComparisonRepository, initialState);
  }
}
