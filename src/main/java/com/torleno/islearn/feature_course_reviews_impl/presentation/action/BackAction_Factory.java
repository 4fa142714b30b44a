/*
 * Dagger factory that builds a BackAction around a SetInputDefaultModeAction drawn from its
 * provider. create() wraps the provider, and newInstance() calls the constructor directly.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackAction_Factory implements Factory<BackAction> {
  private final Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider;

  public BackAction_Factory(Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider) {
    this.setInputDefaultModeActionProvider = setInputDefaultModeActionProvider;
  }

  @Override
  public BackAction get() {
    // Each get() call asks the provider again, so no action instance is cached here.
    return newInstance(setInputDefaultModeActionProvider.get());
  }

  public static BackAction_Factory create(Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider) {
    return new BackAction_Factory(setInputDefaultModeActionProvider);
  }

  public static BackAction newInstance(SetInputDefaultModeAction setInputDefaultModeAction) {
    return new BackAction(setInputDefaultModeAction);
  }
}
