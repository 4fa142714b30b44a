/*
 * A Dagger Factory that builds SessionCreationExecutor from ten providers, one for each
 * constructor parameter in the same order. create wraps the providers in a factory. get asks every
 * provider for a value and passes the values to newInstance, which calls the constructor directly.
 * Whether the values are shared or new on each call depends on how the providers are bound, not on
 * this class.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CheckReviewerUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CreateSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.EditSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationChecklistsUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationReviewersUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCreationExecutor_Factory implements Factory<SessionCreationExecutor> {
  /**
   * The providers are kept rather than their values, so each get call reads them again.
   */
  private final Provider<OnTheJobTrainingExecutor> rootExecutorProvider;

  private final Provider<GetSessionCreationEmployeesUseCase> getEmployeesProvider;

  private final Provider<GetSessionCreationReviewersUseCase> getReviewersProvider;

  private final Provider<GetSessionCreationChecklistsUseCase> getChecklistsProvider;

  private final Provider<CreateSessionUseCase> createSessionProvider;

  private final Provider<EditSessionUseCase> editSessionProvider;

  private final Provider<CheckReviewerUseCase> checkReviewerProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<DateTimeExecutor> dateTimeExecutorProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  /**
   * The argument order matches the executor's constructor; create uses this constructor.
   */
  public SessionCreationExecutor_Factory(Provider<OnTheJobTrainingExecutor> rootExecutorProvider, Provider<GetSessionCreationEmployeesUseCase> getEmployeesProvider, Provider<GetSessionCreationReviewersUseCase> getReviewersProvider, Provider<GetSessionCreationChecklistsUseCase> getChecklistsProvider, Provider<CreateSessionUseCase> createSessionProvider, Provider<EditSessionUseCase> editSessionProvider, Provider<CheckReviewerUseCase> checkReviewerProvider, Provider<IUserProvider> userProviderProvider, Provider<DateTimeExecutor> dateTimeExecutorProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.rootExecutorProvider = rootExecutorProvider;
    this.getEmployeesProvider = getEmployeesProvider;
    this.getReviewersProvider = getReviewersProvider;
    this.getChecklistsProvider = getChecklistsProvider;
    this.createSessionProvider = createSessionProvider;
    this.editSessionProvider = editSessionProvider;
    this.checkReviewerProvider = checkReviewerProvider;
    this.userProviderProvider = userProviderProvider;
    this.dateTimeExecutorProvider = dateTimeExecutorProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public SessionCreationExecutor get() {
    // The providers are read in constructor order, once per call, to build one executor.
    return newInstance(rootExecutorProvider.get(), getEmployeesProvider.get(), getReviewersProvider.get(), getChecklistsProvider.get(), createSessionProvider.get(), editSessionProvider.get(), checkReviewerProvider.get(), userProviderProvider.get(), dateTimeExecutorProvider.get(), dateProviderProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static SessionCreationExecutor_Factory create(Provider<OnTheJobTrainingExecutor> rootExecutorProvider, Provider<GetSessionCreationEmployeesUseCase> getEmployeesProvider, Provider<GetSessionCreationReviewersUseCase> getReviewersProvider, Provider<GetSessionCreationChecklistsUseCase> getChecklistsProvider, Provider<CreateSessionUseCase> createSessionProvider, Provider<EditSessionUseCase> editSessionProvider, Provider<CheckReviewerUseCase> checkReviewerProvider, Provider<IUserProvider> userProviderProvider, Provider<DateTimeExecutor> dateTimeExecutorProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new SessionCreationExecutor_Factory(rootExecutorProvider, getEmployeesProvider, getReviewersProvider, getChecklistsProvider, createSessionProvider, editSessionProvider, checkReviewerProvider, userProviderProvider, dateTimeExecutorProvider, dateProviderProvider);
  }

  /**
   * Builds the executor from ready values, bypassing the providers.
   */
  public static SessionCreationExecutor newInstance(OnTheJobTrainingExecutor rootExecutor, GetSessionCreationEmployeesUseCase getEmployees, GetSessionCreationReviewersUseCase getReviewers, GetSessionCreationChecklistsUseCase getChecklists, CreateSessionUseCase createSession, EditSessionUseCase editSession, CheckReviewerUseCase checkReviewer, IUserProvider userProvider, DateTimeExecutor dateTimeExecutor, IThreeTenDateProvider dateProvider) {
    return new SessionCreationExecutor(rootExecutor, getEmployees, getReviewers, getChecklists, createSession, editSession, checkReviewer, userProvider, dateTimeExecutor, dateProvider);
  }
}
