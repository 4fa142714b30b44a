/*
 * A Dagger Factory for SessionCreationReducer. It holds one provider for each of the five part
 * reducers and one for the date provider, in constructor order. get reads every provider and
 * builds the reducer through newInstance, and create wraps a set of providers without reading
 * them. Whether instances are shared depends on the bindings behind the providers.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ChecklistStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.DateTimeStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EditStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EmployeeSelectionStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ReviewerSelectionStateReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCreationReducer_Factory implements Factory<SessionCreationReducer> {
  /**
   * Each field holds a provider rather than a value, so a reducer is built only when get is
   * called.
   */
  private final Provider<EmployeeSelectionStateReducer> employeeSelectionStateReducerProvider;

  private final Provider<ReviewerSelectionStateReducer> reviewerSelectionStateReducerProvider;

  private final Provider<ChecklistStateReducer> checklistStateReducerProvider;

  private final Provider<DateTimeStateReducer> dateTimeStateReducerProvider;

  private final Provider<EditStateReducer> editStateReducerProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  /**
   * The parameter order matches the reducer's constructor and is kept by create and newInstance.
   */
  public SessionCreationReducer_Factory(Provider<EmployeeSelectionStateReducer> employeeSelectionStateReducerProvider, Provider<ReviewerSelectionStateReducer> reviewerSelectionStateReducerProvider, Provider<ChecklistStateReducer> checklistStateReducerProvider, Provider<DateTimeStateReducer> dateTimeStateReducerProvider, Provider<EditStateReducer> editStateReducerProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.employeeSelectionStateReducerProvider = employeeSelectionStateReducerProvider;
    this.reviewerSelectionStateReducerProvider = reviewerSelectionStateReducerProvider;
    this.checklistStateReducerProvider = checklistStateReducerProvider;
    this.dateTimeStateReducerProvider = dateTimeStateReducerProvider;
    this.editStateReducerProvider = editStateReducerProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public SessionCreationReducer get() {
    // Each call reads all six providers and returns a new reducer built from their values.
    return newInstance(employeeSelectionStateReducerProvider.get(), reviewerSelectionStateReducerProvider.get(), checklistStateReducerProvider.get(), dateTimeStateReducerProvider.get(), editStateReducerProvider.get(), dateProviderProvider.get());
  }

  /**
   * Wraps the providers in a factory without reading any of them.
   */
  public static SessionCreationReducer_Factory create(Provider<EmployeeSelectionStateReducer> employeeSelectionStateReducerProvider, Provider<ReviewerSelectionStateReducer> reviewerSelectionStateReducerProvider, Provider<ChecklistStateReducer> checklistStateReducerProvider, Provider<DateTimeStateReducer> dateTimeStateReducerProvider, Provider<EditStateReducer> editStateReducerProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new SessionCreationReducer_Factory(employeeSelectionStateReducerProvider, reviewerSelectionStateReducerProvider, checklistStateReducerProvider, dateTimeStateReducerProvider, editStateReducerProvider, dateProviderProvider);
  }

  /**
   * Calls the reducer's constructor directly with ready values.
   */
  public static SessionCreationReducer newInstance(EmployeeSelectionStateReducer employeeSelectionStateReducer, ReviewerSelectionStateReducer reviewerSelectionStateReducer, ChecklistStateReducer checklistStateReducer, DateTimeStateReducer dateTimeStateReducer, EditStateReducer editStateReducer, IThreeTenDateProvider dateProvider) {
    return new SessionCreationReducer(employeeSelectionStateReducer, reviewerSelectionStateReducer, checklistStateReducer, dateTimeStateReducer, editStateReducer, dateProvider);
  }
}
