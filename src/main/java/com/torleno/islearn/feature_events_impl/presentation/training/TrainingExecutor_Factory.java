/*
 * Supplies TrainingExecutor instances for Dagger. It wires a training repository, a
 * trainer-opening use case, a course refresh use case, the events navigator, and two webinar use
 * cases for adding to the calendar and opening the webinar app. InsertToCalendarUseCase and
 * OpenWebinarAppUseCase have their own factories of the same shape in the webinar package. get()
 * resolves all six providers on each call and hands them to newInstance, which constructs the
 * executor with arguments in the same order.
 */
package com.torleno.islearn.feature_events_impl.presentation.training;

import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase;
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository;
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingExecutor_Factory implements Factory<TrainingExecutor> {
  /**
   * The repository is typed by its ITrainingRepository interface, so whatever implementation the
   * provider returns is passed through unchanged.
   */
  private final Provider<ITrainingRepository> repositoryProvider;

  private final Provider<OpenTrainerUseCase> openTrainerProvider;

  /**
   * IRefreshCoursesUseCase is the only dependency here imported from the feature_events_api
   * package rather than the impl packages.
   */
  private final Provider<IRefreshCoursesUseCase> refreshCoursesProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  private final Provider<InsertToCalendarUseCase> insertToCalendarProvider;

  private final Provider<OpenWebinarAppUseCase> openWebinarAppProvider;

  public TrainingExecutor_Factory(Provider<ITrainingRepository> repositoryProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<IRefreshCoursesUseCase> refreshCoursesProvider,
      Provider<IEventsNavigator> navigatorProvider,
      Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenWebinarAppUseCase> openWebinarAppProvider) {
    this.repositoryProvider = repositoryProvider;
    this.openTrainerProvider = openTrainerProvider;
    this.refreshCoursesProvider = refreshCoursesProvider;
    this.navigatorProvider = navigatorProvider;
    this.insertToCalendarProvider = insertToCalendarProvider;
    this.openWebinarAppProvider = openWebinarAppProvider;
  }

  @Override
  public TrainingExecutor get() {
    // Evaluation runs left to right, from the repository first to the webinar-app use case last.
    // Each call builds a new executor.
    return newInstance(repositoryProvider.get(), openTrainerProvider.get(), refreshCoursesProvider.get(), navigatorProvider.get(), insertToCalendarProvider.get(), openWebinarAppProvider.get());
  }

  public static TrainingExecutor_Factory create(Provider<ITrainingRepository> repositoryProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<IRefreshCoursesUseCase> refreshCoursesProvider,
      Provider<IEventsNavigator> navigatorProvider,
      Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenWebinarAppUseCase> openWebinarAppProvider) {
    return new TrainingExecutor_Factory(repositoryProvider, openTrainerProvider, refreshCoursesProvider, navigatorProvider, insertToCalendarProvider, openWebinarAppProvider);
  }

  /**
   * Lets callers build an executor from ready objects without providers; the parameter order
   * mirrors get().
   */
  public static TrainingExecutor newInstance(ITrainingRepository repository,
      OpenTrainerUseCase openTrainerUseCase, IRefreshCoursesUseCase refreshCoursesUseCase,
      IEventsNavigator navigator, InsertToCalendarUseCase insertToCalendarUseCase,
      OpenWebinarAppUseCase openWebinarAppUseCase) {
    return new TrainingExecutor(repository, openTrainerUseCase, refreshCoursesUseCase, navigator, insertToCalendarUseCase, openWebinarAppUseCase);
  }
}
