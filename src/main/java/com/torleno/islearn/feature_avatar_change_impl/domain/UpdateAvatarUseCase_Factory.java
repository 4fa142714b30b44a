/*
 * Builds an UpdateAvatarUseCase from five Providers, calling each one at every get(), so each call
 * yields a new use case with freshly provided parts. The Providers line up one to one with the
 * constructor's parameters, in the same order: avatar settings, file helper, update gateway,
 * coroutine context provider and user repository.
 */
package com.torleno.islearn.feature_avatar_change_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings;
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAvatarUseCase_Factory implements Factory<UpdateAvatarUseCase> {
  /**
   * Comes from IAvatarChangeDependencies; the use case reads its side and file size limits from
   * these settings.
   */
  private final Provider<IAvatarSettings> avatarSettingsProvider;

  /**
   * The use case writes the bitmap to a file through it and deletes that file in a finally block.
   */
  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Resolves to AvatarGateway through the module's updateGateway binding.
   */
  private final Provider<IUpdateAvatarGateway> avatarGatewayProvider;

  /**
   * The use case runs its whole body on this provider's io context.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public UpdateAvatarUseCase_Factory(Provider<IAvatarSettings> avatarSettingsProvider, Provider<FileHelper> fileHelperProvider, Provider<IUpdateAvatarGateway> avatarGatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserRepository> userRepositoryProvider) {
    this.avatarSettingsProvider = avatarSettingsProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.avatarGatewayProvider = avatarGatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateAvatarUseCase get() {
    // All five parameter types differ, so passing them out of order fails to compile.
    return newInstance(avatarSettingsProvider.get(), fileHelperProvider.get(), avatarGatewayProvider.get(), coroutineContextProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateAvatarUseCase_Factory create(Provider<IAvatarSettings> avatarSettingsProvider, Provider<FileHelper> fileHelperProvider, Provider<IUpdateAvatarGateway> avatarGatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserRepository> userRepositoryProvider) {
    return new UpdateAvatarUseCase_Factory(avatarSettingsProvider, fileHelperProvider, avatarGatewayProvider, coroutineContextProvider, userRepositoryProvider);
  }

  /**
   * Skips the Providers and takes ready instances.
   */
  public static UpdateAvatarUseCase newInstance(IAvatarSettings avatarSettings, FileHelper fileHelper, IUpdateAvatarGateway avatarGateway, CoroutineContextProvider coroutineContextProvider, IUserRepository userRepository) {
    return new UpdateAvatarUseCase(avatarSettings, fileHelper, avatarGateway, coroutineContextProvider, userRepository);
  }
}
