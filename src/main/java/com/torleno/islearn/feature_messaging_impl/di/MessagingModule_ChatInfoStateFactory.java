/*
 * Supplies GroupChatInfoState through the module's chatInfoState method. The factory holds only
 * the module, so every get call reaches the module again instead of reusing an earlier result.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_ChatInfoStateFactory implements Factory<GroupChatInfoState> {
  private final MessagingModule module;

  public MessagingModule_ChatInfoStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public GroupChatInfoState get() {
    return chatInfoState(module);
  }

  public static MessagingModule_ChatInfoStateFactory create(MessagingModule module) {
    return new MessagingModule_ChatInfoStateFactory(module);
  }

  public static GroupChatInfoState chatInfoState(MessagingModule instance) {
    // Throws a NullPointerException when the module method returns null, which keeps the provided
    // value non-null.
    return Preconditions.checkNotNullFromProvides(instance.chatInfoState());
  }
}
