/*
 * Supplies the ChatListState type through the module method named conversationListState. The
 * factory keeps only the module and calls that method again on every get.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_ConversationListStateFactory implements Factory<ChatListState> {
  private final MessagingModule module;

  public MessagingModule_ConversationListStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public ChatListState get() {
    return conversationListState(module);
  }

  public static MessagingModule_ConversationListStateFactory create(MessagingModule module) {
    return new MessagingModule_ConversationListStateFactory(module);
  }

  public static ChatListState conversationListState(MessagingModule instance) {
    // A null result from the module method throws a NullPointerException, so consumers of
    // ChatListState always receive an object.
    return Preconditions.checkNotNullFromProvides(instance.conversationListState());
  }
}
