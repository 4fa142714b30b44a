/*
 * Builds MeetingViewModelFactory objects for Dagger from six dependencies: use cases for calendar
 * insertion, opening a location and opening a trainer, plus the UI mapper, the user provider and
 * the events repository. Each dependency is held as a Provider and resolved only when get() runs.
 * get() then hands the six values to newInstance, the one place that calls the constructor.
 * create() and the public constructor do the same thing, so component code may use either.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.OpenLocationUseCase;
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase;
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingViewModelFactory_Factory implements Factory<MeetingViewModelFactory> {
  /**
   * Each field is a Provider rather than a value, so resolution waits until get(). How each
   * dependency is scoped is decided by the binding behind its Provider, not here.
   */
  private final Provider<InsertToCalendarUseCase> insertToCalendarProvider;

  private final Provider<OpenLocationUseCase> openLocationProvider;

  private final Provider<OpenTrainerUseCase> openTrainerProvider;

  private final Provider<EventsUIMapper> eventsUIMapperProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public MeetingViewModelFactory_Factory(Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenLocationUseCase> openLocationProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<EventsUIMapper> eventsUIMapperProvider, Provider<IUserProvider> userProvider,
      Provider<EventsRepository> eventsRepositoryProvider) {
    this.insertToCalendarProvider = insertToCalendarProvider;
    this.openLocationProvider = openLocationProvider;
    this.openTrainerProvider = openTrainerProvider;
    this.eventsUIMapperProvider = eventsUIMapperProvider;
    this.userProvider = userProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public MeetingViewModelFactory get() {
    // Providers are resolved left to right in constructor order, and a new MeetingViewModelFactory
    // is built on every call. If one provider throws, the providers after it are not consulted.
    return newInstance(insertToCalendarProvider.get(), openLocationProvider.get(), openTrainerProvider.get(), eventsUIMapperProvider.get(), userProvider.get(), eventsRepositoryProvider.get());
  }

  public static MeetingViewModelFactory_Factory create(
      Provider<InsertToCalendarUseCase> insertToCalendarProvider,
      Provider<OpenLocationUseCase> openLocationProvider,
      Provider<OpenTrainerUseCase> openTrainerProvider,
      Provider<EventsUIMapper> eventsUIMapperProvider, Provider<IUserProvider> userProvider,
      Provider<EventsRepository> eventsRepositoryProvider) {
    return new MeetingViewModelFactory_Factory(insertToCalendarProvider, openLocationProvider, openTrainerProvider, eventsUIMapperProvider, userProvider, eventsRepositoryProvider);
  }

  /**
   * Static, so component code can build the object from values it has already resolved without
   * going through the providers. The argument order mirrors the MeetingViewModelFactory
   * constructor, with the user provider before the events repository.
   */
  public static MeetingViewModelFactory newInstance(InsertToCalendarUseCase insertToCalendarUseCase,
      OpenLocationUseCase openLocationUseCase, OpenTrainerUseCase openTrainerUseCase,
      EventsUIMapper eventsUIMapper, IUserProvider userProvider,
      EventsRepository eventsRepository) {
    return new MeetingViewModelFactory(insertToCalendarUseCase, openLocationUseCase, openTrainerUseCase, eventsUIMapper, userProvider, eventsRepository);
  }
}
