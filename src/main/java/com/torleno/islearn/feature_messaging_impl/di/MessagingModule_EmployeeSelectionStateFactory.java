/*
 * Supplies EmployeeSelectionState by calling the module's employeeSelectionState method on every
 * get. The factory keeps no earlier result, so sharing is left to the module and to any scope
 * applied in the component.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_EmployeeSelectionStateFactory implements Factory<EmployeeSelectionState> {
  private final MessagingModule module;

  public MessagingModule_EmployeeSelectionStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public EmployeeSelectionState get() {
    return employeeSelectionState(module);
  }

  public static MessagingModule_EmployeeSelectionStateFactory create(MessagingModule module) {
    return new MessagingModule_EmployeeSelectionStateFactory(module);
  }

  public static EmployeeSelectionState employeeSelectionState(MessagingModule instance) {
    // A null result from the module method becomes a NullPointerException, so injected code always
    // receives a state object.
    return Preconditions.checkNotNullFromProvides(instance.employeeSelectionState());
  }
}
