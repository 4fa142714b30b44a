/*
 * Supplies ChatMemberMapper from the module's chatMemberMapper method, passing in a Context from
 * the injected provider. The Context is fetched on every get, just before the module call, rather
 * than stored when the factory is built.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ChatMemberMapperFactory implements Factory<ChatMemberMapper> {
  private final MessagingModule module;

  private final Provider<Context> contextProvider;

  public MessagingModule_ChatMemberMapperFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatMemberMapper get() {
    // contextProvider.get runs first, so any failure in obtaining the Context occurs before the
    // module method is called.
    return chatMemberMapper(module, contextProvider.get());
  }

  public static MessagingModule_ChatMemberMapperFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new MessagingModule_ChatMemberMapperFactory(module, contextProvider);
  }

  public static ChatMemberMapper chatMemberMapper(MessagingModule instance, Context context) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.chatMemberMapper(context));
  }
}
