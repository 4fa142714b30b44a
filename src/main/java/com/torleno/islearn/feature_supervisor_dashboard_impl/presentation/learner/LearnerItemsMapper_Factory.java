/*
 * Builds LearnerItemsMapper for Dagger from providers of the user provider and the user field
 * formatter. get reads both providers and passes their values on through newInstance, while create
 * wraps the providers without reading them.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerItemsMapper_Factory implements Factory<LearnerItemsMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IUserFieldFormatter> userFieldFormatterProvider;

  public LearnerItemsMapper_Factory(Provider<IUserProvider> userProviderProvider, Provider<IUserFieldFormatter> userFieldFormatterProvider) {
    this.userProviderProvider = userProviderProvider;
    this.userFieldFormatterProvider = userFieldFormatterProvider;
  }

  @Override
  public LearnerItemsMapper get() {
    // The order follows the mapper's constructor: user provider first, then formatter.
    return newInstance(userProviderProvider.get(), userFieldFormatterProvider.get());
  }

  public static LearnerItemsMapper_Factory create(Provider<IUserProvider> userProviderProvider, Provider<IUserFieldFormatter> userFieldFormatterProvider) {
    return new LearnerItemsMapper_Factory(userProviderProvider, userFieldFormatterProvider);
  }

  public static LearnerItemsMapper newInstance(IUserProvider userProvider, IUserFieldFormatter userFieldFormatter) {
    return new LearnerItemsMapper(userProvider, userFieldFormatter);
  }
}
