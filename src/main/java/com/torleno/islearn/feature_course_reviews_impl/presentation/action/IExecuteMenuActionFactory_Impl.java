/*
 * Implements IExecuteMenuActionFactory by forwarding an Action.ExecuteMenuAction to
 * ExecuteMenuAction_Factory. The input is the nested type from presentation.Action, while the
 * result is the ExecuteMenuAction class in this package. Each static method wraps one fixed
 * implementation in an InstanceFactory.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.presentation.Action;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IExecuteMenuActionFactory_Impl implements IExecuteMenuActionFactory {
  private final ExecuteMenuAction_Factory delegateFactory;

  IExecuteMenuActionFactory_Impl(ExecuteMenuAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExecuteMenuAction get(Action.ExecuteMenuAction action) {
    return delegateFactory.get(action);
  }

  public static Provider<IExecuteMenuActionFactory> create(
      ExecuteMenuAction_Factory delegateFactory) {
    return InstanceFactory.create(new IExecuteMenuActionFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create() apart from returning dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<IExecuteMenuActionFactory> createFactoryProvider(
      ExecuteMenuAction_Factory delegateFactory) {
    return InstanceFactory.create(new IExecuteMenuActionFactory_Impl(delegateFactory));
  }
}
