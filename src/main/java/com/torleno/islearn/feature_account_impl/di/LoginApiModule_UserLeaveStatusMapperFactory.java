/*
 * Hands Dagger the IUserLeaveStatusMapper from LoginApiModule. create() wraps the module, and each
 * get() forwards to the static userLeaveStatusMapper method, which calls the module again rather
 * than reusing an earlier result.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_UserLeaveStatusMapperFactory implements Factory<IUserLeaveStatusMapper> {
  private final LoginApiModule module;

  public LoginApiModule_UserLeaveStatusMapperFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IUserLeaveStatusMapper get() {
    return userLeaveStatusMapper(module);
  }

  public static LoginApiModule_UserLeaveStatusMapperFactory create(LoginApiModule module) {
    return new LoginApiModule_UserLeaveStatusMapperFactory(module);
  }

  /**
   * A null from the module method raises an exception here instead of reaching the class being
   * injected.
   */
  public static IUserLeaveStatusMapper userLeaveStatusMapper(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userLeaveStatusMapper());
  }
}
