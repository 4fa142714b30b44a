/*
 * Supplies BirthdayFeatureHandler to Dagger from five providers: the birthday settings, the
 * evaluator, the user provider, the custom card use case and a CoroutineScope. The constructor and
 * create only keep them. get() resolves all five and passes them in constructor order to
 * newInstance, which calls the handler's constructor.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation.feature;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaySettings;
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayEvaluator;
import com.torleno.islearn.feature_birthdays_impl.domain.GetCustomGreetingCardUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BirthdayFeatureHandler_Factory implements Factory<BirthdayFeatureHandler> {
  private final Provider<BirthdaySettings> settingsProvider;

  private final Provider<BirthdayEvaluator> evaluatorProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<GetCustomGreetingCardUrlUseCase> getCustomGreetingCardUrlProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BirthdayFeatureHandler_Factory(Provider<BirthdaySettings> settingsProvider, Provider<BirthdayEvaluator> evaluatorProvider, Provider<IUserProvider> userProvider, Provider<GetCustomGreetingCardUrlUseCase> getCustomGreetingCardUrlProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.settingsProvider = settingsProvider;
    this.evaluatorProvider = evaluatorProvider;
    this.userProvider = userProvider;
    this.getCustomGreetingCardUrlProvider = getCustomGreetingCardUrlProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BirthdayFeatureHandler get() {
    // This factory caches nothing: every get() builds a new handler. The menu and the greeting
    // card both rely on one handler's event stream and cached card address, so any sharing has to
    // come from how the component holds the handler.
    return newInstance(settingsProvider.get(), evaluatorProvider.get(), userProvider.get(), getCustomGreetingCardUrlProvider.get(), coroutineScopeProvider.get());
  }

  public static BirthdayFeatureHandler_Factory create(Provider<BirthdaySettings> settingsProvider, Provider<BirthdayEvaluator> evaluatorProvider, Provider<IUserProvider> userProvider, Provider<GetCustomGreetingCardUrlUseCase> getCustomGreetingCardUrlProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new BirthdayFeatureHandler_Factory(settingsProvider, evaluatorProvider, userProvider, getCustomGreetingCardUrlProvider, coroutineScopeProvider);
  }

  /**
   * Builds a handler from values the caller already holds.
   */
  public static BirthdayFeatureHandler newInstance(BirthdaySettings settings, BirthdayEvaluator evaluator, IUserProvider userProvider, GetCustomGreetingCardUrlUseCase getCustomGreetingCardUrl, CoroutineScope coroutineScope) {
    return new BirthdayFeatureHandler(settings, evaluator, userProvider, getCustomGreetingCardUrl, coroutineScope);
  }
}
