/*
 * Sets the two injected fields on a ProfileFormFragment, the avatar change provider and the insets
 * provider, from providers kept since construction. injectMembers takes one value from each
 * provider per call and passes it to the matching static setter. create does the same as the
 * constructor.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.profileForm;

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFormFragment_MembersInjector implements MembersInjector<ProfileFormFragment> {
  private final Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider;

  private final Provider<IInsetsProvider> insetsProvider;

  public ProfileFormFragment_MembersInjector(Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider, Provider<IInsetsProvider> insetsProvider) {
    this.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
    this.insetsProvider = insetsProvider;
  }

  /**
   * Only stores the providers; nothing is asked of them until injectMembers.
   */
  public static MembersInjector<ProfileFormFragment> create(Provider<IAvatarChangeFragmentProvider> avatarChangerFragmentProvider, Provider<IInsetsProvider> insetsProvider) {
    return new ProfileFormFragment_MembersInjector(avatarChangerFragmentProvider, insetsProvider);
  }

  @Override
  public void injectMembers(ProfileFormFragment instance) {
    // Both fields are lateinit in the fragment, so they must be set before onViewCreated reads
    // them, or that read throws.
    injectAvatarChangerFragmentProvider(instance, avatarChangerFragmentProvider.get());
    injectInsetsProvider(instance, insetsProvider.get());
  }

  public static void injectAvatarChangerFragmentProvider(ProfileFormFragment instance, IAvatarChangeFragmentProvider avatarChangerFragmentProvider) {
    instance.avatarChangerFragmentProvider = avatarChangerFragmentProvider;
  }

  public static void injectInsetsProvider(ProfileFormFragment instance, IInsetsProvider insetsProvider) {
    instance.insetsProvider = insetsProvider;
  }
}
