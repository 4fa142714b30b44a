/*
 * Dagger factory for DownloadsMapper that holds one Provider per constructor argument. create and
 * the constructor only store the providers; get resolves each of them and passes the results to
 * newInstance, which calls the mapper's constructor in the same argument order. Nothing here
 * caches, so each get call builds a new mapper with freshly resolved dependencies.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list;

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroupChecker;
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase;
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsMapper_Factory implements Factory<DownloadsMapper> {
  private final Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportProvider;

  private final Provider<ContentStatusGroupChecker> contentStatusGroupCheckerProvider;

  private final Provider<DefaultThumbnailHelper> defaultThumbnailHelperProvider;

  /**
   * Named dateProvider although it is the Provider of the date provider; get resolves it into the
   * mapper's dateProvider argument.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  /**
   * Keeps the providers unresolved, so no dependency is built until get runs.
   */
  public DownloadsMapper_Factory(Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportProvider, Provider<ContentStatusGroupChecker> contentStatusGroupCheckerProvider, Provider<DefaultThumbnailHelper> defaultThumbnailHelperProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider) {
    this.getDownloadedChildCountReportProvider = getDownloadedChildCountReportProvider;
    this.contentStatusGroupCheckerProvider = contentStatusGroupCheckerProvider;
    this.defaultThumbnailHelperProvider = defaultThumbnailHelperProvider;
    this.dateProvider = dateProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
  }

  @Override
  public DownloadsMapper get() {
    // Resolution happens in argument order: report use case, status checker, thumbnail helper,
    // date provider, experiments toggle.
    return newInstance(getDownloadedChildCountReportProvider.get(), contentStatusGroupCheckerProvider.get(), defaultThumbnailHelperProvider.get(), dateProvider.get(), abExperimentsFeatureToggleProvider.get());
  }

  /**
   * Static route to the constructor, with the same providers in the same order.
   */
  public static DownloadsMapper_Factory create(Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportProvider, Provider<ContentStatusGroupChecker> contentStatusGroupCheckerProvider, Provider<DefaultThumbnailHelper> defaultThumbnailHelperProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider) {
    return new DownloadsMapper_Factory(getDownloadedChildCountReportProvider, contentStatusGroupCheckerProvider, defaultThumbnailHelperProvider, dateProvider, abExperimentsFeatureToggleProvider);
  }

  /**
   * Builds a mapper straight from already resolved dependencies; get delegates here, and callers
   * holding the objects can skip the providers.
   */
  public static DownloadsMapper newInstance(GetDownloadedChildCountReportUseCase getDownloadedChildCountReport, ContentStatusGroupChecker contentStatusGroupChecker, DefaultThumbnailHelper defaultThumbnailHelper, IThreeTenDateProvider dateProvider, IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider) {
    return new DownloadsMapper(getDownloadedChildCountReport, contentStatusGroupChecker, defaultThumbnailHelper, dateProvider, abExperimentsFeatureToggleProvider);
  }
}
