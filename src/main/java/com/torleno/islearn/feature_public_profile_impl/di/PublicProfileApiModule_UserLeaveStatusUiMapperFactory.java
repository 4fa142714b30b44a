/*
 * Supplies the IUserLeaveStatusUiMapper that PublicProfileApiModule builds, through a Dagger
 * Factory: get() passes the stored module to the static userLeaveStatusUiMapper, which calls the
 * module method and rejects a null result.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileApiModule_UserLeaveStatusUiMapperFactory implements Factory<IUserLeaveStatusUiMapper> {
  private final PublicProfileApiModule module;

  public PublicProfileApiModule_UserLeaveStatusUiMapperFactory(PublicProfileApiModule module) {
    this.module = module;
  }

  @Override
  public IUserLeaveStatusUiMapper get() {
    return userLeaveStatusUiMapper(module);
  }

  public static PublicProfileApiModule_UserLeaveStatusUiMapperFactory create(
      PublicProfileApiModule module) {
    return new PublicProfileApiModule_UserLeaveStatusUiMapperFactory(module);
  }

  public static IUserLeaveStatusUiMapper userLeaveStatusUiMapper(PublicProfileApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no null mapper reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.userLeaveStatusUiMapper());
  }
}
