/*
 * Supplies AddToGroupChatState to Dagger by calling the module's addToGroupChatState method on
 * every get. The factory caches nothing, so whether callers share one instance depends on the
 * module method and on any scoping around this factory.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_AddToGroupChatStateFactory implements Factory<AddToGroupChatState> {
  private final MessagingModule module;

  public MessagingModule_AddToGroupChatStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public AddToGroupChatState get() {
    return addToGroupChatState(module);
  }

  public static MessagingModule_AddToGroupChatStateFactory create(MessagingModule module) {
    return new MessagingModule_AddToGroupChatStateFactory(module);
  }

  public static AddToGroupChatState addToGroupChatState(MessagingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.addToGroupChatState());
  }
}
