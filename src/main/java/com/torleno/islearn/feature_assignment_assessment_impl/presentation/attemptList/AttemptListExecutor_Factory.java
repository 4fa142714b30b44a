/*
 * Dagger factory that assembles AttemptListExecutor from six providers: the navigator, the use
 * cases that load the assignment summary and the attempt list, the attachment opener, the image
 * viewer opener and the refresh observable. The constructor only stores the providers, and nothing
 * is resolved until get(). get() pulls one instance from each provider in constructor order and
 * hands them to newInstance. create() and newInstance() are static shortcuts for callers holding
 * providers or ready instances respectively.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList;

import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.AttachmentOpener;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentSummaryUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAttemptListUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.IAttemptRefresherObservable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptListExecutor_Factory implements Factory<AttemptListExecutor> {
  /**
   * Providers are kept instead of instances, so each get() resolves its dependencies at that
   * moment, following whatever scope each binding has.
   */
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  private final Provider<GetAssignmentSummaryUseCase> getAssignmentSummaryProvider;

  private final Provider<GetAttemptListUseCase> getAttemptListProvider;

  private final Provider<AttachmentOpener> attachmentOpenerProvider;

  /**
   * ImageViewerOpener comes from this same package and itself opens the viewer through the
   * navigator. The executor receives both the opener and the navigator.
   */
  private final Provider<ImageViewerOpener> imageViewerOpenerProvider;

  private final Provider<IAttemptRefresherObservable> refresherObservableProvider;

  public AttemptListExecutor_Factory(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<GetAssignmentSummaryUseCase> getAssignmentSummaryProvider, Provider<GetAttemptListUseCase> getAttemptListProvider, Provider<AttachmentOpener> attachmentOpenerProvider, Provider<ImageViewerOpener> imageViewerOpenerProvider, Provider<IAttemptRefresherObservable> refresherObservableProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getAssignmentSummaryProvider = getAssignmentSummaryProvider;
    this.getAttemptListProvider = getAttemptListProvider;
    this.attachmentOpenerProvider = attachmentOpenerProvider;
    this.imageViewerOpenerProvider = imageViewerOpenerProvider;
    this.refresherObservableProvider = refresherObservableProvider;
  }

  @Override
  public AttemptListExecutor get() {
    // Argument order must match newInstance and the executor's constructor. Every parameter type
    // here differs, so a misordered argument fails to compile instead of silently swapping
    // dependencies.
    return newInstance(navigatorProvider.get(), getAssignmentSummaryProvider.get(), getAttemptListProvider.get(), attachmentOpenerProvider.get(), imageViewerOpenerProvider.get(), refresherObservableProvider.get());
  }

  public static AttemptListExecutor_Factory create(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<GetAssignmentSummaryUseCase> getAssignmentSummaryProvider, Provider<GetAttemptListUseCase> getAttemptListProvider, Provider<AttachmentOpener> attachmentOpenerProvider, Provider<ImageViewerOpener> imageViewerOpenerProvider, Provider<IAttemptRefresherObservable> refresherObservableProvider) {
    return new AttemptListExecutor_Factory(navigatorProvider, getAssignmentSummaryProvider, getAttemptListProvider, attachmentOpenerProvider, imageViewerOpenerProvider, refresherObservableProvider);
  }

  /**
   * Builds the executor directly from already-resolved dependencies, without going through
   * providers.
   */
  public static AttemptListExecutor newInstance(IAssignmentAssessmentNavigator navigator, GetAssignmentSummaryUseCase getAssignmentSummary, GetAttemptListUseCase getAttemptList, AttachmentOpener attachmentOpener, ImageViewerOpener imageViewerOpener, IAttemptRefresherObservable refresherObservable) {
    return new AttemptListExecutor(navigator, getAssignmentSummary, getAttemptList, attachmentOpener, imageViewerOpener, refresherObservable);
  }
}
