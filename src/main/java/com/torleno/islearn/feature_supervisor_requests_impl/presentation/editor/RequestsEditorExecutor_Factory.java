/*
 * Builds a RequestsEditorExecutor for Dagger from six providers: the repository, the item-state
 * mapper, the course and training request use cases, the connection-check use case and the
 * navigator. get pulls one value from each provider on every call and passes them by position to
 * newInstance, so each executor receives whatever those providers yield at that moment.
 * newInstance can also be called directly with ready objects, skipping the providers entirely.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor;

import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CheckConnectionUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestsUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IRequestsEditorRepository;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestsUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.ItemStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsEditorExecutor_Factory implements Factory<RequestsEditorExecutor> {
  private final Provider<IRequestsEditorRepository> repositoryProvider;

  private final Provider<ItemStateMapper> itemStateMapperProvider;

  private final Provider<CourseRequestsUseCase> courseRequestsUseCaseProvider;

  private final Provider<TrainingRequestsUseCase> trainingRequestsUseCaseProvider;

  private final Provider<CheckConnectionUseCase> checkConnectionProvider;

  private final Provider<ISupervisorRequestsNavigator> navigatorProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs, so building the factory creates
   * none of the dependencies.
   */
  public RequestsEditorExecutor_Factory(Provider<IRequestsEditorRepository> repositoryProvider,
      Provider<ItemStateMapper> itemStateMapperProvider,
      Provider<CourseRequestsUseCase> courseRequestsUseCaseProvider,
      Provider<TrainingRequestsUseCase> trainingRequestsUseCaseProvider,
      Provider<CheckConnectionUseCase> checkConnectionProvider,
      Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemStateMapperProvider = itemStateMapperProvider;
    this.courseRequestsUseCaseProvider = courseRequestsUseCaseProvider;
    this.trainingRequestsUseCaseProvider = trainingRequestsUseCaseProvider;
    this.checkConnectionProvider = checkConnectionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RequestsEditorExecutor get() {
    // The arguments follow newInstance's parameter order: repository, mapper, course use case,
    // training use case, connection check, navigator. Whether two executors share a dependency
    // depends on how that provider is bound, not on this factory.
    return newInstance(repositoryProvider.get(), itemStateMapperProvider.get(), courseRequestsUseCaseProvider.get(), trainingRequestsUseCaseProvider.get(), checkConnectionProvider.get(), navigatorProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same six providers.
   */
  public static RequestsEditorExecutor_Factory create(
      Provider<IRequestsEditorRepository> repositoryProvider,
      Provider<ItemStateMapper> itemStateMapperProvider,
      Provider<CourseRequestsUseCase> courseRequestsUseCaseProvider,
      Provider<TrainingRequestsUseCase> trainingRequestsUseCaseProvider,
      Provider<CheckConnectionUseCase> checkConnectionProvider,
      Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    return new RequestsEditorExecutor_Factory(repositoryProvider, itemStateMapperProvider, courseRequestsUseCaseProvider, trainingRequestsUseCaseProvider, checkConnectionProvider, navigatorProvider);
  }

  /**
   * cruc, truc and ccuc are, in that order, the course request, training request and connection
   * check use cases, forwarded unchanged to the executor's constructor.
   */
  public static RequestsEditorExecutor newInstance(IRequestsEditorRepository repository,
      ItemStateMapper itemStateMapper, CourseRequestsUseCase cruc,
      TrainingRequestsUseCase truc, CheckConnectionUseCase ccuc,
      ISupervisorRequestsNavigator navigator) {
    return new RequestsEditorExecutor(repository, itemStateMapper, cruc, truc, ccuc, navigator);
  }
}
