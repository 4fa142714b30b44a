/*
 * Creates CourseInfoDialogViewModel instances from a CourseInfoState handed in by the caller and a
 * DownloadReportUseCase taken from a provider.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.DownloadReportUseCase;

import javax.inject.Provider;

public final class CourseInfoDialogViewModel_Factory {
  private final Provider<DownloadReportUseCase> downloadReportProvider;

  public CourseInfoDialogViewModel_Factory(Provider<DownloadReportUseCase> downloadReportProvider) {
    this.downloadReportProvider = downloadReportProvider;
  }

  /**
   * Takes a state argument, which the no-argument get() of Dagger's Factory cannot carry, so this
   * class does not implement that interface; a fresh use case is requested on every call.
   */
  public CourseInfoDialogViewModel get(CourseInfoState state) {
    return newInstance(state, downloadReportProvider.get());
  }

  public static CourseInfoDialogViewModel_Factory create(
      Provider<DownloadReportUseCase> downloadReportProvider) {
    return new CourseInfoDialogViewModel_Factory(downloadReportProvider);
  }

  public static CourseInfoDialogViewModel newInstance(CourseInfoState state,
      DownloadReportUseCase druc) {
    return new CourseInfoDialogViewModel(state, druc);
  }
}
