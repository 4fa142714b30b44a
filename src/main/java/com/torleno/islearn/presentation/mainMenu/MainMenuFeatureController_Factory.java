/*
 * Builds MainMenuFeatureController objects for Dagger from seven collaborators. These are handlers
 * for terms of use, birthdays, new-employee profile forms and notifications, event providers for
 * app review and app update, and a FeatureEventsConverter. The constructor only stores the
 * providers. get resolves all seven on each call and forwards them to newInstance, which calls the
 * controller's constructor in the same argument order. create is a static wrapper over the
 * constructor for callers that hold providers.
 */
package com.torleno.islearn.presentation.mainMenu;

import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureEventProvider;
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler;
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler;
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider;
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler;
import com.torleno.islearn.presentation.FeatureEventsConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuFeatureController_Factory implements Factory<MainMenuFeatureController> {
  /**
   * Holds a provider of TermsOfUseFeatureHandler. It comes first in every argument list here and
   * must stay first to match the controller's constructor.
   */
  private final Provider<TermsOfUseFeatureHandler> termsOfUseFeatureEventProvider;

  private final Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProvider;

  private final Provider<BirthdayFeatureHandler> birthdayFeatureHandlerProvider;

  private final Provider<NewEmployeesProfileFormFeatureHandler> profileFormFeatureHandlerProvider;

  private final Provider<NotificationFeatureHandler> notificationFeatureHandlerProvider;

  private final Provider<IAppUpdateFeatureEventProvider> appUpdateFeatureEventProvider;

  private final Provider<FeatureEventsConverter> eventConverterProvider;

  public MainMenuFeatureController_Factory(
      Provider<TermsOfUseFeatureHandler> termsOfUseFeatureEventProvider,
      Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProvider,
      Provider<BirthdayFeatureHandler> birthdayFeatureHandlerProvider,
      Provider<NewEmployeesProfileFormFeatureHandler> profileFormFeatureHandlerProvider,
      Provider<NotificationFeatureHandler> notificationFeatureHandlerProvider,
      Provider<IAppUpdateFeatureEventProvider> appUpdateFeatureEventProvider,
      Provider<FeatureEventsConverter> eventConverterProvider) {
    // Only the provider references are stored here; no dependency is resolved until get runs.
    this.termsOfUseFeatureEventProvider = termsOfUseFeatureEventProvider;
    this.reviewAppFeatureEventProvider = reviewAppFeatureEventProvider;
    this.birthdayFeatureHandlerProvider = birthdayFeatureHandlerProvider;
    this.profileFormFeatureHandlerProvider = profileFormFeatureHandlerProvider;
    this.notificationFeatureHandlerProvider = notificationFeatureHandlerProvider;
    this.appUpdateFeatureEventProvider = appUpdateFeatureEventProvider;
    this.eventConverterProvider = eventConverterProvider;
  }

  @Override
  public MainMenuFeatureController get() {
    // Providers are queried left to right in parameter order. If any get throws, the controller is
    // not built and the providers after it are not called. Nothing is cached, so each get yields a
    // new controller unless an outer scope caches this factory's result.
    return newInstance(termsOfUseFeatureEventProvider.get(), reviewAppFeatureEventProvider.get(), birthdayFeatureHandlerProvider.get(), profileFormFeatureHandlerProvider.get(), notificationFeatureHandlerProvider.get(), appUpdateFeatureEventProvider.get(), eventConverterProvider.get());
  }

  public static MainMenuFeatureController_Factory create(
      Provider<TermsOfUseFeatureHandler> termsOfUseFeatureEventProvider,
      Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProvider,
      Provider<BirthdayFeatureHandler> birthdayFeatureHandlerProvider,
      Provider<NewEmployeesProfileFormFeatureHandler> profileFormFeatureHandlerProvider,
      Provider<NotificationFeatureHandler> notificationFeatureHandlerProvider,
      Provider<IAppUpdateFeatureEventProvider> appUpdateFeatureEventProvider,
      Provider<FeatureEventsConverter> eventConverterProvider) {
    // Arguments are not validated. A null provider surfaces only as a NullPointerException when
    // get later calls it.
    return new MainMenuFeatureController_Factory(termsOfUseFeatureEventProvider, reviewAppFeatureEventProvider, birthdayFeatureHandlerProvider, profileFormFeatureHandlerProvider, notificationFeatureHandlerProvider, appUpdateFeatureEventProvider, eventConverterProvider);
  }

  public static MainMenuFeatureController newInstance(
      TermsOfUseFeatureHandler termsOfUseFeatureEventProvider,
      ReviewAppFeatureEventProvider reviewAppFeatureEventProvider,
      BirthdayFeatureHandler birthdayFeatureHandler,
      NewEmployeesProfileFormFeatureHandler profileFormFeatureHandler,
      NotificationFeatureHandler notificationFeatureHandler,
      IAppUpdateFeatureEventProvider appUpdateFeatureEventProvider,
      FeatureEventsConverter eventConverter) {
    // Builds the controller from values that are already resolved, with no providers involved. The
    // values are passed through unchanged, in the order received.
    return new MainMenuFeatureController(termsOfUseFeatureEventProvider, reviewAppFeatureEventProvider, birthdayFeatureHandler, profileFormFeatureHandler, notificationFeatureHandler, appUpdateFeatureEventProvider, eventConverter);
  }
}
