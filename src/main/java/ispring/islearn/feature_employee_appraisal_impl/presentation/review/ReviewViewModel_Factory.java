/*
 * Dagger factory for ReviewViewModel. It holds providers for the navigator, the appraisal
 * repository, the request repository, the close use case and the initial state, and passes them to
 * the constructor in that order. Both repositories come as the concrete data classes and are
 * passed where the view model asks for their domain interfaces.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.review;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.ReviewRequestRepository;
import ispring.islearn.feature_employee_appraisal_impl.domain.CloseReviewUseCase;
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<IEmployeeAppraisalNavigator> navigatorProvider;

  private final Provider<EmployeeAppraisalRepository> repositoryProvider;

  private final Provider<ReviewRequestRepository> requestRepositoryProvider;

  private final Provider<CloseReviewUseCase> closeReviewUseCaseProvider;

  /**
   * Gives the state the view model starts from; init later replaces the review id in it.
   */
  private final Provider<ReviewState> initialStateProvider;

  public ReviewViewModel_Factory(Provider<IEmployeeAppraisalNavigator> navigatorProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<ReviewRequestRepository> requestRepositoryProvider, Provider<CloseReviewUseCase> closeReviewUseCaseProvider, Provider<ReviewState> initialStateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.closeReviewUseCaseProvider = closeReviewUseCaseProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Each get reads all five providers and builds a new view model; nothing here keeps the
    // result.
    return newInstance(navigatorProvider.get(), repositoryProvider.get(), requestRepositoryProvider.get(), closeReviewUseCaseProvider.get(), initialStateProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static ReviewViewModel_Factory create(Provider<IEmployeeAppraisalNavigator> navigatorProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<ReviewRequestRepository> requestRepositoryProvider, Provider<CloseReviewUseCase> closeReviewUseCaseProvider, Provider<ReviewState> initialStateProvider) {
    return new ReviewViewModel_Factory(navigatorProvider, repositoryProvider, requestRepositoryProvider, closeReviewUseCaseProvider, initialStateProvider);
  }

  /**
   * Builds the view model from ready values; get passes the providers' values through here.
   */
  public static ReviewViewModel newInstance(IEmployeeAppraisalNavigator navigator, EmployeeAppraisalRepository repository, ReviewRequestRepository requestRepository, CloseReviewUseCase closeReviewUseCase, ReviewState initialState) {
    return new ReviewViewModel(navigator, repository, requestRepository, closeReviewUseCase, initialState);
  }
}
