/*
 * Builds MessengerNavigator objects from two dependencies: the root navigator provider and a
 * DirectChatScreenProvider. Both are held as Providers, resolved together in get() and passed to
 * newInstance in constructor order.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.navigation.DirectChatScreenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessengerNavigator_Factory implements Factory<MessengerNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<DirectChatScreenProvider> directChatScreenProvider;

  public MessengerNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider,
      Provider<DirectChatScreenProvider> directChatScreenProvider) {
    this.navigatorProvider = navigatorProvider;
    this.directChatScreenProvider = directChatScreenProvider;
  }

  @Override
  public MessengerNavigator get() {
    // The root provider is resolved before the direct chat screen provider because arguments are
    // evaluated left to right; if the first throws, the second is never requested.
    return newInstance(navigatorProvider.get(), directChatScreenProvider.get());
  }

  public static MessengerNavigator_Factory create(Provider<RootNavigatorProvider> navigatorProvider,
      Provider<DirectChatScreenProvider> directChatScreenProvider) {
    return new MessengerNavigator_Factory(navigatorProvider, directChatScreenProvider);
  }

  public static MessengerNavigator newInstance(RootNavigatorProvider navigatorProvider,
      DirectChatScreenProvider directChatScreenProvider) {
    // A new MessengerNavigator is constructed on every call, whatever the two providers return.
    return new MessengerNavigator(navigatorProvider, directChatScreenProvider);
  }
}
