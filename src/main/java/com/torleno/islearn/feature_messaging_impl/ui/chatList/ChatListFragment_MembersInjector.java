/*
 * A Dagger MembersInjector for ChatListFragment. It holds a provider of the empty-list image
 * toggle, and on injectMembers it takes one instance from the provider and writes it into the
 * fragment's lateinit field. Every injectMembers call asks the provider again, so whether
 * fragments share one instance depends on how the toggle is bound.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public ChatListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<ChatListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new ChatListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // The only member injected into this fragment.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(ChatListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // A plain field write: Kotlin exposes a lateinit property's backing field to Java.
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
