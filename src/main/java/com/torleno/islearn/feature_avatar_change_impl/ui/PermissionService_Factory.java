/*
 * Builds PermissionService for Dagger: get takes a Context from the provider on each call and
 * passes it to newInstance, so each get makes a new service.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionService_Factory implements Factory<PermissionService> {
  private final Provider<Context> contextProvider;

  public PermissionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionService get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionService_Factory create(Provider<Context> contextProvider) {
    return new PermissionService_Factory(contextProvider);
  }

  /**
   * Also usable directly when the Context is already at hand.
   */
  public static PermissionService newInstance(Context context) {
    return new PermissionService(context);
  }
}
