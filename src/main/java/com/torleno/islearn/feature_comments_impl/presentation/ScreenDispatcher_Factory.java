/*
 * Builds ScreenDispatcher for Dagger from two providers, one for each list-level dispatcher. get()
 * pulls one instance from each provider on every call, first-level before second-level, and passes
 * both to newInstance, which calls the constructor. create only wraps the providers in a new
 * factory, and the static newInstance builds a dispatcher from instances a caller already holds.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenDispatcher_Factory implements Factory<ScreenDispatcher> {
  private final Provider<FirstLevelDispatcher> firstLevelDispatcherProvider;

  private final Provider<SecondLevelDispatcher> secondLevelDispatcherProvider;

  public ScreenDispatcher_Factory(Provider<FirstLevelDispatcher> firstLevelDispatcherProvider, Provider<SecondLevelDispatcher> secondLevelDispatcherProvider) {
    this.firstLevelDispatcherProvider = firstLevelDispatcherProvider;
    this.secondLevelDispatcherProvider = secondLevelDispatcherProvider;
  }

  @Override
  public ScreenDispatcher get() {
    return newInstance(firstLevelDispatcherProvider.get(), secondLevelDispatcherProvider.get());
  }

  public static ScreenDispatcher_Factory create(Provider<FirstLevelDispatcher> firstLevelDispatcherProvider, Provider<SecondLevelDispatcher> secondLevelDispatcherProvider) {
    return new ScreenDispatcher_Factory(firstLevelDispatcherProvider, secondLevelDispatcherProvider);
  }

  public static ScreenDispatcher newInstance(FirstLevelDispatcher firstLevelDispatcher, SecondLevelDispatcher secondLevelDispatcher) {
    return new ScreenDispatcher(firstLevelDispatcher, secondLevelDispatcher);
  }
}
