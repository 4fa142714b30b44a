/*
 * Makes an OpenCommentsAction for the ReviewItem passed to get(). It fills in the network state
 * provider, a RefreshCommentsAction and a SetInputDefaultModeAction from providers. It does not
 * implement Factory, whose get() takes no argument. create() and newInstance() are the static
 * forms, and newInstance() calls the constructor with the review item first.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem;

import javax.inject.Provider;

public final class OpenCommentsAction_Factory {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<RefreshCommentsAction> refreshCommentsActionProvider;

  private final Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider;

  public OpenCommentsAction_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider) {
    this.networkStateProvider = networkStateProvider;
    this.refreshCommentsActionProvider = refreshCommentsActionProvider;
    this.setInputDefaultModeActionProvider = setInputDefaultModeActionProvider;
  }

  public OpenCommentsAction get(ReviewItem reviewItem) {
    // Each call draws fresh dependencies, so two threads opened one after the other share action
    // instances only if the providers are scoped to do so.
    return newInstance(reviewItem, networkStateProvider.get(), refreshCommentsActionProvider.get(), setInputDefaultModeActionProvider.get());
  }

  public static OpenCommentsAction_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider) {
    return new OpenCommentsAction_Factory(networkStateProvider, refreshCommentsActionProvider, setInputDefaultModeActionProvider);
  }

  public static OpenCommentsAction newInstance(ReviewItem reviewItem, INetworkStateProvider networkStateProvider, RefreshCommentsAction refreshCommentsAction, SetInputDefaultModeAction setInputDefaultModeAction) {
    // The constructor order is: review item, network state, comments refresh, input reset.
    return new OpenCommentsAction(reviewItem, networkStateProvider, refreshCommentsAction, setInputDefaultModeAction);
  }
}
