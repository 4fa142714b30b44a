/*
 * Dagger factory for the personal-info state. get delegates to the static
 * providePersonalInfoState, which calls the module and throws a NullPointerException on a null
 * result.
 */
package com.torleno.islearn.feature_profile_impl.di;

import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvidePersonalInfoStateFactory implements Factory<PersonalInfoState> {
  private final ProfileModule module;

  public ProfileModule_ProvidePersonalInfoStateFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public PersonalInfoState get() {
    // Nothing is cached, so each get yields whatever PersonalInfoState.default() returns for that
    // call.
    return providePersonalInfoState(module);
  }

  public static ProfileModule_ProvidePersonalInfoStateFactory create(ProfileModule module) {
    return new ProfileModule_ProvidePersonalInfoStateFactory(module);
  }

  public static PersonalInfoState providePersonalInfoState(ProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalInfoState());
  }
}
