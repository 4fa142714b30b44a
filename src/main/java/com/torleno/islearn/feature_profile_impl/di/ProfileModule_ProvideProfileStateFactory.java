/*
 * Dagger factory for ProfileState. On each get it resolves IUserRepository through its provider
 * and passes it to the module method. The static provideProfileState does the call and the null
 * check, so get and direct callers share one path.
 */
package com.torleno.islearn.feature_profile_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileStateFactory implements Factory<ProfileState> {
  private final ProfileModule module;

  /**
   * Held as a Provider, not an instance, so the repository is fetched only when get runs.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  public ProfileModule_ProvideProfileStateFactory(ProfileModule module, Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileState get() {
    return provideProfileState(module, userRepositoryProvider.get());
  }

  public static ProfileModule_ProvideProfileStateFactory create(ProfileModule module, Provider<IUserRepository> userRepositoryProvider) {
    return new ProfileModule_ProvideProfileStateFactory(module, userRepositoryProvider);
  }

  public static ProfileState provideProfileState(ProfileModule instance, IUserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileState(userRepository));
  }
}
