/*
 * Builds PublicProfileDataMapper objects for dependency injection from a leave-status mapper and
 * an award image URL mapper. Both providers are stored at construction. get() resolves them and
 * hands them to newInstance, which can also be called directly when both mappers are already at
 * hand.
 */
package com.torleno.islearn.feature_public_profile_impl.data.publicProfile;

import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileDataMapper_Factory implements Factory<PublicProfileDataMapper> {
  private final Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider;

  private final Provider<IAwardImageUrlMapper> imageUrlMapperProvider;

  public PublicProfileDataMapper_Factory(
      Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider,
      Provider<IAwardImageUrlMapper> imageUrlMapperProvider) {
    this.userLeaveStatusMapperProvider = userLeaveStatusMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public PublicProfileDataMapper get() {
    // The leave-status mapper is resolved before the image URL mapper, matching the constructor's
    // parameter order, and each call builds a new mapper.
    return newInstance(userLeaveStatusMapperProvider.get(), imageUrlMapperProvider.get());
  }

  public static PublicProfileDataMapper_Factory create(
      Provider<IUserLeaveStatusMapper> userLeaveStatusMapperProvider,
      Provider<IAwardImageUrlMapper> imageUrlMapperProvider) {
    return new PublicProfileDataMapper_Factory(userLeaveStatusMapperProvider, imageUrlMapperProvider);
  }

  public static PublicProfileDataMapper newInstance(IUserLeaveStatusMapper userLeaveStatusMapper,
      IAwardImageUrlMapper imageUrlMapper) {
    return new PublicProfileDataMapper(userLeaveStatusMapper, imageUrlMapper);
  }
}
