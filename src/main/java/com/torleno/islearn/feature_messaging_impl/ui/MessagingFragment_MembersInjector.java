/*
 * Fills the two dependency fields of a MessagingFragment from Dagger providers. create only wraps
 * the constructor, which keeps the providers. injectMembers later pulls one value from each and
 * passes it to the matching static setter, which writes it straight into the fragment.
 */
package com.torleno.islearn.feature_messaging_impl.ui;

import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  private final Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider;

  private final Provider<IDirectChatScreenProvider> directChatScreenProvider;

  public MessagingFragment_MembersInjector(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider,
      Provider<IDirectChatScreenProvider> directChatScreenProvider) {
    this.featureNavigatorFactoryProvider = featureNavigatorFactoryProvider;
    this.directChatScreenProvider = directChatScreenProvider;
  }

  public static MembersInjector<MessagingFragment> create(
      Provider<IFeatureNavigatorFactory> featureNavigatorFactoryProvider,
      Provider<IDirectChatScreenProvider> directChatScreenProvider) {
    return new MessagingFragment_MembersInjector(
        featureNavigatorFactoryProvider, directChatScreenProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    // Each call asks the providers again through get(), so a null provider fails here with a
    // NullPointerException rather than when the injector is built.
    injectFeatureNavigatorFactory(instance, featureNavigatorFactoryProvider.get());
    injectDirectChatScreenProvider(instance, directChatScreenProvider.get());
  }

  public static void injectFeatureNavigatorFactory(
      MessagingFragment instance, IFeatureNavigatorFactory featureNavigatorFactory) {
    // Plain field assignment, so the field must be visible from this package; a null instance
    // throws NullPointerException.
    instance.featureNavigatorFactory = featureNavigatorFactory;
  }

  public static void injectDirectChatScreenProvider(
      MessagingFragment instance, IDirectChatScreenProvider directChatScreenProvider) {
    instance.directChatScreenProvider = directChatScreenProvider;
  }
}
