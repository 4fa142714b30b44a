/*
 * Dagger factory for AcceptedPrivacyPolicyStorage: get reads a Context and a coroutine context
 * provider from its providers and passes them on through newInstance. Each get builds a new
 * storage object with its own in-memory version flow, which stays null until init or save runs on
 * that object, even though every such object opens preferences under the same name.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure;

import android.content.Context;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptedPrivacyPolicyStorage_Factory implements Factory<AcceptedPrivacyPolicyStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public AcceptedPrivacyPolicyStorage_Factory(Provider<Context> contextProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.contextProvider = contextProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public AcceptedPrivacyPolicyStorage get() {
    return newInstance(contextProvider.get(), coroutineContextProviderProvider.get());
  }

  public static AcceptedPrivacyPolicyStorage_Factory create(Provider<Context> contextProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new AcceptedPrivacyPolicyStorage_Factory(contextProvider, coroutineContextProviderProvider);
  }

  public static AcceptedPrivacyPolicyStorage newInstance(Context context, CoroutineContextProvider coroutineContextProvider) {
    return new AcceptedPrivacyPolicyStorage(context, coroutineContextProvider);
  }
}
