/*
 * Fills the two injected properties of PersonalInfoFragment. injectMembers pulls one value from
 * each provider and assigns it straight to the fragment's public lateinit property. The static
 * inject methods each write one property and also take values directly, without providers. create
 * only wraps the providers. The values stay as assigned until injection runs again on the same
 * instance.
 */
package com.torleno.islearn.feature_profile_impl.ui.personalInfo;

import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider;
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider;

  private final Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider;

  public PersonalInfoFragment_MembersInjector(Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider, Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider) {
    this.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
    this.userLeaveStatusUiMapperProvider = userLeaveStatusUiMapperProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider, Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider) {
    return new PersonalInfoFragment_MembersInjector(avatarChangerFragmentProvider, userLeaveStatusUiMapperProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // Both assignments must be done before the fragment uses either property, which onCreate
    // ensures by injecting first.
    injectAvatarChangerFragmentProvider(instance, avatarChangerFragmentProvider.get());
    injectUserLeaveStatusUiMapper(instance, userLeaveStatusUiMapperProvider.get());
  }

  public static void injectAvatarChangerFragmentProvider(PersonalInfoFragment instance, IAvatarChangeFragmentProvider avatarChangerFragmentProvider) {
    // A plain field write, which works because the fragment declares the property as a public
    // lateinit var.
    instance.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
  }

  public static void injectUserLeaveStatusUiMapper(PersonalInfoFragment instance, IUserLeaveStatusUiMapper userLeaveStatusUiMapper) {
    instance.userLeaveStatusUiMapper = userLeaveStatusUiMapper;
  }
}
