/*
 * Supplies ChatState by calling the module's chatState method on every get. The factory adds no
 * caching, so instance sharing is left to the module and to any scoping in the component.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_ChatStateFactory implements Factory<ChatState> {
  private final MessagingModule module;

  public MessagingModule_ChatStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public ChatState get() {
    return chatState(module);
  }

  public static MessagingModule_ChatStateFactory create(MessagingModule module) {
    return new MessagingModule_ChatStateFactory(module);
  }

  public static ChatState chatState(MessagingModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.chatState());
  }
}
