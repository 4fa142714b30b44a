/*
 * Produces the Flow of AvatarView.State by passing an IUserProvider, fetched from its Provider, to
 * ContentListModule.avatarFlow. Dependencies are resolved on each get() in this order: pull the
 * user provider, call the module, then null-check the returned flow.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ContentListModule_AvatarFlowFactory implements Factory<Flow<AvatarView.State>> {
  private final ContentListModule module;

  private final Provider<IUserProvider> userProvider;

  public ContentListModule_AvatarFlowFactory(ContentListModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Flow<AvatarView.State> get() {
    // userProvider.get() runs on every call, so the component's binding decides whether the same
    // IUserProvider is reused across flows.
    return avatarFlow(module, userProvider.get());
  }

  public static ContentListModule_AvatarFlowFactory create(ContentListModule module,
      Provider<IUserProvider> userProvider) {
    return new ContentListModule_AvatarFlowFactory(module, userProvider);
  }

  public static Flow<AvatarView.State> avatarFlow(ContentListModule instance,
      IUserProvider userProvider) {
    // A null flow from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.avatarFlow(userProvider));
  }
}
