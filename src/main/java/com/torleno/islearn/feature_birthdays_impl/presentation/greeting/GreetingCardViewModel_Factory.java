/*
 * Builds GreetingCardViewModel for Dagger from five providers: the starting card state, the user
 * provider, the title mapper, the concrete BirthdayFeatureHandler and an IBirthdayFeatureHandler.
 * The constructor and create only keep the providers. get() resolves them per call and passes them
 * to newInstance, which calls the view model's constructor in the same order.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation.greeting;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler;
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingCardViewModel_Factory implements Factory<GreetingCardViewModel> {
  private final Provider<GreetingCardState> stateProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<TitleMapper> titleMapperProvider;

  /**
   * The view model closes the card through both handlers, so the concrete one and the interface
   * one are requested separately; which objects they resolve to depends on the bindings.
   */
  private final Provider<BirthdayFeatureHandler> featureHandlerProvider;

  private final Provider<IBirthdayFeatureHandler> notificationFeatureHandlerProvider;

  public GreetingCardViewModel_Factory(Provider<GreetingCardState> stateProvider, Provider<IUserProvider> userProvider, Provider<TitleMapper> titleMapperProvider, Provider<BirthdayFeatureHandler> featureHandlerProvider, Provider<IBirthdayFeatureHandler> notificationFeatureHandlerProvider) {
    this.stateProvider = stateProvider;
    this.userProvider = userProvider;
    this.titleMapperProvider = titleMapperProvider;
    this.featureHandlerProvider = featureHandlerProvider;
    this.notificationFeatureHandlerProvider = notificationFeatureHandlerProvider;
  }

  @Override
  public GreetingCardViewModel get() {
    // All five values are resolved before the view model exists, and its init block reads the user
    // provider and title mapper straight away.
    return newInstance(stateProvider.get(), userProvider.get(), titleMapperProvider.get(), featureHandlerProvider.get(), notificationFeatureHandlerProvider.get());
  }

  public static GreetingCardViewModel_Factory create(Provider<GreetingCardState> stateProvider, Provider<IUserProvider> userProvider, Provider<TitleMapper> titleMapperProvider, Provider<BirthdayFeatureHandler> featureHandlerProvider, Provider<IBirthdayFeatureHandler> notificationFeatureHandlerProvider) {
    return new GreetingCardViewModel_Factory(stateProvider, userProvider, titleMapperProvider, featureHandlerProvider, notificationFeatureHandlerProvider);
  }

  public static GreetingCardViewModel newInstance(GreetingCardState state, IUserProvider userProvider, TitleMapper titleMapper, BirthdayFeatureHandler featureHandler, IBirthdayFeatureHandler notificationFeatureHandler) {
    return new GreetingCardViewModel(state, userProvider, titleMapper, featureHandler, notificationFeatureHandler);
  }
}
