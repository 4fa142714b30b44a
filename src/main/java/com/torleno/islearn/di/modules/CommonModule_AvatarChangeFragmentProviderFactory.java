package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_AvatarChangeFragmentProviderFactory implements Factory<IAvatarChangeFragmentProvider> {
  private final CommonModule module;

  public CommonModule_AvatarChangeFragmentProviderFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IAvatarChangeFragmentProvider get() {
    return avatarChangeFragmentProvider(module);
  }

  public static CommonModule_AvatarChangeFragmentProviderFactory create(CommonModule module) {
    return new CommonModule_AvatarChangeFragmentProviderFactory(module);
  }

  public static IAvatarChangeFragmentProvider avatarChangeFragmentProvider(CommonModule module) {
    return Preconditions.checkNotNull(module.avatarChangeFragmentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
