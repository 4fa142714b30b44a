/*
 * Dagger factory for a reducer with no dependencies. create() returns one shared factory, and
 * get() makes a new reducer each call.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection;

import dagger.internal.Factory;

public final class EmployeeSelectionReducer_Factory implements Factory<EmployeeSelectionReducer> {
  @Override
  public EmployeeSelectionReducer get() {
    return newInstance();
  }

  public static EmployeeSelectionReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmployeeSelectionReducer newInstance() {
    return new EmployeeSelectionReducer();
  }

  /**
   * The holder builds the shared factory only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final EmployeeSelectionReducer_Factory INSTANCE = new EmployeeSelectionReducer_Factory();
  }
}
