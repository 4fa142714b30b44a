/*
 * Supplies the editor's starting RequestsEditorState through Dagger by handing the module's
 * defaultRequestsEditorStateProvider an IUserProvider. get() reads the user provider from its
 * Provider on each call and delegates to the static method, which callers can also use when they
 * already hold both values.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorRequestsModule_DefaultRequestsEditorStateProviderFactory implements Factory<RequestsEditorState> {
  private final SupervisorRequestsModule module;

  private final Provider<IUserProvider> userProviderProvider;

  public SupervisorRequestsModule_DefaultRequestsEditorStateProviderFactory(SupervisorRequestsModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public RequestsEditorState get() {
    // The IUserProvider is fetched here rather than in the constructor, so building the factory
    // does not resolve it.
    return defaultRequestsEditorStateProvider(module, userProviderProvider.get());
  }

  public static SupervisorRequestsModule_DefaultRequestsEditorStateProviderFactory create(SupervisorRequestsModule module, Provider<IUserProvider> userProviderProvider) {
    return new SupervisorRequestsModule_DefaultRequestsEditorStateProviderFactory(module, userProviderProvider);
  }

  public static RequestsEditorState defaultRequestsEditorStateProvider(SupervisorRequestsModule instance, IUserProvider userProvider) {
    // Throws if the module returns null, so no null state reaches the editor.
    return Preconditions.checkNotNullFromProvides(instance.defaultRequestsEditorStateProvider(userProvider));
  }
}
