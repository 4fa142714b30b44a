/*
 * Builds an AvatarChangeViewModel from eight Providers, one per constructor parameter and in the
 * same order. get() calls every Provider anew, so each ViewModel gets its own initial state from
 * the module's unscoped provideAvatarChangeState. newInstance does the same from ready instances.
 */
package com.torleno.islearn.feature_avatar_change_impl.presentation;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_avatar_change_impl.domain.DeleteUserAvatarUseCase;
import com.torleno.islearn.feature_avatar_change_impl.domain.UpdateAvatarUseCase;
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState;
import com.torleno.islearn.feature_avatar_change_impl.ui.PermissionService;
import com.torleno.islearn.feature_avatar_change_impl.utils.CreateUriHelper;
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper;
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarChangeViewModel_Factory implements Factory<AvatarChangeViewModel> {
  /**
   * Backed by AvatarChangeModule.provideAvatarChangeState, so each get() sees a fresh default.
   */
  private final Provider<AvatarChangeState> initialStateProvider;

  /**
   * Yields a DeleteUserAvatarUseCase, whose gateway is AvatarGateway by the module's binding.
   */
  private final Provider<DeleteUserAvatarUseCase> deleteAvatarProvider;

  /**
   * Yields UpdateAvatarUseCase, which checks the image against the avatar settings, uploads it and
   * stores the returned address on the user.
   */
  private final Provider<UpdateAvatarUseCase> updateAvatarProvider;

  /**
   * Holds an IRefreshProfileUseCase taken from IAvatarChangeDependencies, under the name
   * refreshAvatarProvider.
   */
  private final Provider<IRefreshProfileUseCase> refreshAvatarProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<CreateUriHelper> createUriHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Taken from IAvatarChangeDependencies; the same type also feeds both use cases.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AvatarChangeViewModel_Factory(Provider<AvatarChangeState> initialStateProvider, Provider<DeleteUserAvatarUseCase> deleteAvatarProvider, Provider<UpdateAvatarUseCase> updateAvatarProvider, Provider<IRefreshProfileUseCase> refreshAvatarProvider, Provider<PermissionService> permissionServiceProvider, Provider<CreateUriHelper> createUriHelperProvider, Provider<FileHelper> fileHelperProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.initialStateProvider = initialStateProvider;
    this.deleteAvatarProvider = deleteAvatarProvider;
    this.updateAvatarProvider = updateAvatarProvider;
    this.refreshAvatarProvider = refreshAvatarProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.createUriHelperProvider = createUriHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AvatarChangeViewModel get() {
    // Every Provider is read on each call, in constructor order, so no dependency is cached by
    // this factory.
    return newInstance(initialStateProvider.get(), deleteAvatarProvider.get(), updateAvatarProvider.get(), refreshAvatarProvider.get(), permissionServiceProvider.get(), createUriHelperProvider.get(), fileHelperProvider.get(), coroutineContextProvider.get());
  }

  /**
   * create only stores the Providers; nothing is built until get().
   */
  public static AvatarChangeViewModel_Factory create(Provider<AvatarChangeState> initialStateProvider, Provider<DeleteUserAvatarUseCase> deleteAvatarProvider, Provider<UpdateAvatarUseCase> updateAvatarProvider, Provider<IRefreshProfileUseCase> refreshAvatarProvider, Provider<PermissionService> permissionServiceProvider, Provider<CreateUriHelper> createUriHelperProvider, Provider<FileHelper> fileHelperProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AvatarChangeViewModel_Factory(initialStateProvider, deleteAvatarProvider, updateAvatarProvider, refreshAvatarProvider, permissionServiceProvider, createUriHelperProvider, fileHelperProvider, coroutineContextProvider);
  }

  /**
   * Takes ready instances in the constructor's order, bypassing the Providers.
   */
  public static AvatarChangeViewModel newInstance(AvatarChangeState initialState, DeleteUserAvatarUseCase deleteAvatar, UpdateAvatarUseCase updateAvatar, IRefreshProfileUseCase refreshAvatar, PermissionService permissionService, CreateUriHelper createUriHelper, FileHelper fileHelper, CoroutineContextProvider coroutineContextProvider) {
    return new AvatarChangeViewModel(initialState, deleteAvatar, updateAvatar, refreshAvatar, permissionService, createUriHelper, fileHelper, coroutineContextProvider);
  }
}
