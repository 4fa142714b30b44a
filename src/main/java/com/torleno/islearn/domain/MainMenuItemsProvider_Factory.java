/*
 * Builds MainMenuItemsProvider instances from twelve collaborators, each looked up through its own
 * Provider when get is called. They are a user provider, chat, session, review, news, birthday and
 * remark test count sources, a coroutine scope, a pulse survey checker, and a filter and sorter
 * for menu features. The filter and sorter can come from MainMenuFeatureFilter_Factory and
 * MainMenuFeatureSorter_Factory, which are Factories of exactly those types. The constructor and
 * create only store the Providers, and newInstance forwards instances straight to the
 * MainMenuItemsProvider constructor, so all three paths keep the same parameter order.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_birthdays_api.IBirthdayUnreadCountProvider;
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable;
import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider;
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.ISessionCountProvider;
import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker;
import com.torleno.islearn.feature_remark.domain.IRemarkTestCountProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unlike the launcher and use-case factories, this one needs no runtime argument, so it implements
 * Factory and can be handed to any consumer expecting a Provider of MainMenuItemsProvider, such as
 * MainMenuItemsNavigator_Factory.
 */
public final class MainMenuItemsProvider_Factory implements Factory<MainMenuItemsProvider> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<UnreadChatCountProvider> unreadChatCountProvider;

  private final Provider<WithoutSessionCountObservable> withoutSessionCountObservableProvider;

  private final Provider<ReviewCountProvider> reviewCountProvider;

  /**
   * Named as a provider but typed as IUnreadNewsRepository; newInstance receives its value as
   * unreadNewsRepository.
   */
  private final Provider<IUnreadNewsRepository> unreadNewsProvider;

  private final Provider<IBirthdayUnreadCountProvider> unreadBirthdaysProvider;

  private final Provider<ISessionCountProvider> sessionCountProvider;

  /**
   * A Provider of CoroutineScope, so the scope given to each new MainMenuItemsProvider is whatever
   * the binding yields on that call, possibly one scope shared across instances.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Typed as INewPulseSurveyChecker despite its name; its value becomes the
   * uncompletedSurveyChecker argument.
   */
  private final Provider<INewPulseSurveyChecker> uncompletedSurveyProvider;

  private final Provider<IRemarkTestCountProvider> remarkTestCountProvider;

  private final Provider<MainMenuFeatureFilter> filterProvider;

  private final Provider<MainMenuFeatureSorter> sortProvider;

  /**
   * Stores references only; no collaborator is created until get runs.
   */
  public MainMenuItemsProvider_Factory(Provider<IUserProvider> userProvider,
      Provider<UnreadChatCountProvider> unreadChatCountProvider,
      Provider<WithoutSessionCountObservable> withoutSessionCountObservableProvider,
      Provider<ReviewCountProvider> reviewCountProvider,
      Provider<IUnreadNewsRepository> unreadNewsProvider,
      Provider<IBirthdayUnreadCountProvider> unreadBirthdaysProvider,
      Provider<ISessionCountProvider> sessionCountProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<INewPulseSurveyChecker> uncompletedSurveyProvider,
      Provider<IRemarkTestCountProvider> remarkTestCountProvider,
      Provider<MainMenuFeatureFilter> filterProvider, Provider<MainMenuFeatureSorter> sortProvider) {
    this.userProvider = userProvider;
    this.unreadChatCountProvider = unreadChatCountProvider;
    this.withoutSessionCountObservableProvider = withoutSessionCountObservableProvider;
    this.reviewCountProvider = reviewCountProvider;
    this.unreadNewsProvider = unreadNewsProvider;
    this.unreadBirthdaysProvider = unreadBirthdaysProvider;
    this.sessionCountProvider = sessionCountProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.uncompletedSurveyProvider = uncompletedSurveyProvider;
    this.remarkTestCountProvider = remarkTestCountProvider;
    this.filterProvider = filterProvider;
    this.sortProvider = sortProvider;
  }

  @Override
  public MainMenuItemsProvider get() {
    // Arguments are evaluated left to right, so the Providers resolve in field order; an exception
    // from any of them propagates out of get and no MainMenuItemsProvider is built.
    return newInstance(userProvider.get(), unreadChatCountProvider.get(), withoutSessionCountObservableProvider.get(), reviewCountProvider.get(), unreadNewsProvider.get(), unreadBirthdaysProvider.get(), sessionCountProvider.get(), coroutineScopeProvider.get(), uncompletedSurveyProvider.get(), remarkTestCountProvider.get(), filterProvider.get(), sortProvider.get());
  }

  /**
   * Returns a fresh factory on each call, equivalent to calling the constructor.
   */
  public static MainMenuItemsProvider_Factory create(Provider<IUserProvider> userProvider,
      Provider<UnreadChatCountProvider> unreadChatCountProvider,
      Provider<WithoutSessionCountObservable> withoutSessionCountObservableProvider,
      Provider<ReviewCountProvider> reviewCountProvider,
      Provider<IUnreadNewsRepository> unreadNewsProvider,
      Provider<IBirthdayUnreadCountProvider> unreadBirthdaysProvider,
      Provider<ISessionCountProvider> sessionCountProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<INewPulseSurveyChecker> uncompletedSurveyProvider,
      Provider<IRemarkTestCountProvider> remarkTestCountProvider,
      Provider<MainMenuFeatureFilter> filterProvider, Provider<MainMenuFeatureSorter> sortProvider) {
    return new MainMenuItemsProvider_Factory(userProvider, unreadChatCountProvider, withoutSessionCountObservableProvider, reviewCountProvider, unreadNewsProvider, unreadBirthdaysProvider, sessionCountProvider, coroutineScopeProvider, uncompletedSurveyProvider, remarkTestCountProvider, filterProvider, sortProvider);
  }

  /**
   * Takes ready instances and bypasses the Providers, for callers that already hold every
   * collaborator.
   */
  public static MainMenuItemsProvider newInstance(IUserProvider userProvider,
      UnreadChatCountProvider unreadChatCountProvider,
      WithoutSessionCountObservable withoutSessionCountObservable,
      ReviewCountProvider reviewCountProvider, IUnreadNewsRepository unreadNewsRepository,
      IBirthdayUnreadCountProvider unreadBirthdaysProvider,
      ISessionCountProvider sessionCountProvider, CoroutineScope coroutineScope,
      INewPulseSurveyChecker uncompletedSurveyChecker,
      IRemarkTestCountProvider remarkTestCountProvider, MainMenuFeatureFilter filter,
      MainMenuFeatureSorter sorter) {
    return new MainMenuItemsProvider(userProvider, unreadChatCountProvider, withoutSessionCountObservable, reviewCountProvider, unreadNewsRepository, unreadBirthdaysProvider, sessionCountProvider, coroutineScope, uncompletedSurveyChecker, remarkTestCountProvider, filter, sorter);
  }
}
