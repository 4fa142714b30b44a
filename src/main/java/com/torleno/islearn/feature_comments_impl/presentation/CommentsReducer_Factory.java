/*
 * Dagger Factory for CommentsReducer. It resolves a ScreenDispatcher and a ReactionMapper on every
 * get and passes them to the constructor. newInstance does the same with values the caller
 * supplies.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_impl.presentation.mapping.ReactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsReducer_Factory implements Factory<CommentsReducer> {
  private final Provider<ScreenDispatcher> screenDispatcherProvider;

  private final Provider<ReactionMapper> reactionMapperProvider;

  public CommentsReducer_Factory(Provider<ScreenDispatcher> screenDispatcherProvider, Provider<ReactionMapper> reactionMapperProvider) {
    this.screenDispatcherProvider = screenDispatcherProvider;
    this.reactionMapperProvider = reactionMapperProvider;
  }

  @Override
  public CommentsReducer get() {
    // Every call builds a separate reducer; sharing one would require a scoped binding.
    return newInstance(screenDispatcherProvider.get(), reactionMapperProvider.get());
  }

  public static CommentsReducer_Factory create(Provider<ScreenDispatcher> screenDispatcherProvider, Provider<ReactionMapper> reactionMapperProvider) {
    return new CommentsReducer_Factory(screenDispatcherProvider, reactionMapperProvider);
  }

  public static CommentsReducer newInstance(ScreenDispatcher screenDispatcher, ReactionMapper reactionMapper) {
    return new CommentsReducer(screenDispatcher, reactionMapper);
  }
}
