/*
 * Supplies IAssignmentSettings for Dagger injection. The factory keeps one LoginApiModule, and
 * each get forwards to the static assignmentSettings helper.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_AssignmentSettingsFactory implements Factory<IAssignmentSettings> {
  private final LoginApiModule module;

  /**
   * The module is stored as given. A null module fails only later, when get calls through it.
   */
  public LoginApiModule_AssignmentSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IAssignmentSettings get() {
    return assignmentSettings(module);
  }

  public static LoginApiModule_AssignmentSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_AssignmentSettingsFactory(module);
  }

  public static IAssignmentSettings assignmentSettings(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.assignmentSettings());
  }
}
