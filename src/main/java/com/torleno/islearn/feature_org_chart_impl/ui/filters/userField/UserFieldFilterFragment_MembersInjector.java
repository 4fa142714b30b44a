/*
 * Fills UserFieldFilterFragment's one injected field, userFieldStringMapper, from a provider.
 * injectMembers asks the provider for a value on each call, and the static
 * injectUserFieldStringMapper sets the field from a value the caller already has.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.userField;

import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFieldFilterFragment_MembersInjector implements MembersInjector<UserFieldFilterFragment> {
  /**
   * The provider is kept rather than a value, so each injected fragment gets what the provider
   * returns at that time.
   */
  private final Provider<IUserFieldStringMapper> userFieldStringMapperProvider;

  public UserFieldFilterFragment_MembersInjector(Provider<IUserFieldStringMapper> userFieldStringMapperProvider) {
    this.userFieldStringMapperProvider = userFieldStringMapperProvider;
  }

  public static MembersInjector<UserFieldFilterFragment> create(Provider<IUserFieldStringMapper> userFieldStringMapperProvider) {
    return new UserFieldFilterFragment_MembersInjector(userFieldStringMapperProvider);
  }

  @Override
  public void injectMembers(UserFieldFilterFragment instance) {
    injectUserFieldStringMapper(instance, userFieldStringMapperProvider.get());
  }

  public static void injectUserFieldStringMapper(UserFieldFilterFragment instance, IUserFieldStringMapper userFieldStringMapper) {
    instance.userFieldStringMapper = userFieldStringMapper;
  }
}
