/*
 * Produces HomeworkAPI objects that depend on an INetworkStateProvider. get() resolves that
 * provider and passes the result to newInstance, which constructs a new HomeworkAPI on every call.
 */
package com.torleno.islearn.corecontent.repository.homework;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkAPI_Factory implements Factory<HomeworkAPI> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  public HomeworkAPI_Factory(Provider<INetworkStateProvider> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public HomeworkAPI get() {
    // A new HomeworkAPI is constructed per call; whether instances share one network state source
    // depends on what networkStateProvider returns.
    return newInstance(networkStateProvider.get());
  }

  public static HomeworkAPI_Factory create(Provider<INetworkStateProvider> networkStateProvider) {
    return new HomeworkAPI_Factory(networkStateProvider);
  }

  public static HomeworkAPI newInstance(INetworkStateProvider networkStateProvider) {
    return new HomeworkAPI(networkStateProvider);
  }
}
