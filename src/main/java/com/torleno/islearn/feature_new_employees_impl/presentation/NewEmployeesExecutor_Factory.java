/*
 * Builds NewEmployeesExecutor for injection from the progress auto-scroller, the employees use
 * case and the navigator, resolving all three on each get. ProgressAutoScroller is marked
 * @FeatureScope, so within a component of that scope every executor built here shares one scroller
 * and its progress. The use case and the navigator follow their own bindings.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation;

import com.torleno.islearn.feature_new_employees_impl.domain.list.GetEmployeesUseCase;
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressAutoScroller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeesExecutor_Factory implements Factory<NewEmployeesExecutor> {
  private final Provider<ProgressAutoScroller> progressAutoScrollerProvider;

  private final Provider<GetEmployeesUseCase> getEmployeesProvider;

  private final Provider<INewEmployeesNavigator> navigatorProvider;

  public NewEmployeesExecutor_Factory(Provider<ProgressAutoScroller> progressAutoScrollerProvider, Provider<GetEmployeesUseCase> getEmployeesProvider, Provider<INewEmployeesNavigator> navigatorProvider) {
    this.progressAutoScrollerProvider = progressAutoScrollerProvider;
    this.getEmployeesProvider = getEmployeesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NewEmployeesExecutor get() {
    // The arguments follow the executor's constructor order: scroller, use case, navigator.
    return newInstance(progressAutoScrollerProvider.get(), getEmployeesProvider.get(), navigatorProvider.get());
  }

  public static NewEmployeesExecutor_Factory create(Provider<ProgressAutoScroller> progressAutoScrollerProvider, Provider<GetEmployeesUseCase> getEmployeesProvider, Provider<INewEmployeesNavigator> navigatorProvider) {
    return new NewEmployeesExecutor_Factory(progressAutoScrollerProvider, getEmployeesProvider, navigatorProvider);
  }

  public static NewEmployeesExecutor newInstance(ProgressAutoScroller progressAutoScroller, GetEmployeesUseCase getEmployees, INewEmployeesNavigator navigator) {
    return new NewEmployeesExecutor(progressAutoScroller, getEmployees, navigator);
  }
}
