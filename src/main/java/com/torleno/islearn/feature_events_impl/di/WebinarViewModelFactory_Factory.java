/*
 * Supplies WebinarViewModelFactory to Dagger from six providers: use cases for calendar insertion,
 * opening a trainer and opening the webinar app, plus the UI mapper, the events repository and the
 * user provider. Values are pulled from the providers only inside get() and passed to newInstance,
 * which calls the constructor. Unlike the meeting factory, there is no location use case, and the
 * user provider comes last rather than before the repository.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase;
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarViewModelFactory_Factory implements Factory<WebinarViewModelFactory> {
  /**
   * Providers are kept instead of resolved values, so each get() can obtain its dependencies anew
   * according to their own bindings.
   */
  private final Provider<InsertToCalendarUseCase> insertToCalendarProvider;

  private final Provider<OpenTrainerUseCase> openTrainerProvider;

  private final Provider<EventsUIMapper> eventsUIMapperProvider;

  private final Provider<OpenWebinarAppUseCase> openWebinarAppUseCaseProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<IUserProvider> userProvider;

  public WebinarViewModelFactory_Factory(Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<EventsUIMapper> eventsUIMapperProvider,
      Provider<OpenWebinarAppUseCase> openWebinarAppUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider, Provider<IUserProvider> userProvider) {
    this.insertToCalendarProvider = insertToCalendarProvider;
    this.openTrainerProvider = openTrainerProvider;
    this.eventsUIMapperProvider = eventsUIMapperProvider;
    this.openWebinarAppUseCaseProvider = openWebinarAppUseCaseProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public WebinarViewModelFactory get() {
    // Resolves the providers in the order listed, left to right, and builds a new
    // WebinarViewModelFactory on each call. An exception from one provider stops the providers
    // after it from being resolved.
    return newInstance(insertToCalendarProvider.get(), openTrainerProvider.get(), eventsUIMapperProvider.get(), openWebinarAppUseCaseProvider.get(), eventsRepositoryProvider.get(), userProvider.get());
  }

  public static WebinarViewModelFactory_Factory create(
      Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<EventsUIMapper> eventsUIMapperProvider,
      Provider<OpenWebinarAppUseCase> openWebinarAppUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider, Provider<IUserProvider> userProvider) {
    return new WebinarViewModelFactory_Factory(insertToCalendarProvider, openTrainerProvider, eventsUIMapperProvider, openWebinarAppUseCaseProvider, eventsRepositoryProvider, userProvider);
  }

  /**
   * Usable without providers when the values are already at hand. The parameter order follows the
   * constructor, with IUserProvider last, so it differs from the meeting variant.
   */
  public static WebinarViewModelFactory newInstance(
      InsertToCalendarUseCase insertToCalendarUseCase, OpenTrainerUseCase openTrainerUseCase,
      EventsUIMapper eventsUIMapper, OpenWebinarAppUseCase openWebinarAppUseCase,
      EventsRepository eventsRepository, IUserProvider userProvider) {
    return new WebinarViewModelFactory(insertToCalendarUseCase, openTrainerUseCase, eventsUIMapper, openWebinarAppUseCase, eventsRepository, userProvider);
  }
}
