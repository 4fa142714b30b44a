/*
 * Tells Dagger which concrete class backs each domain and repository interface used inside the
 * events component. Several interfaces share one implementation. EventsRepository serves the
 * meeting, events, webinar and open meeting repositories, and TrainingsRepository serves both the
 * training and catalog training repositories. The Binds entries themselves carry no scope, so
 * whether those interfaces share one instance or get separate ones depends on any scope annotation
 * on the implementation classes. Each implementation is built through its own injectable
 * constructor, so its dependencies must in turn be bound here, in EventsModule, or by
 * IEventsDependencies.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.ICatalogFiltersQueryService
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.training.ICatalogTrainingRepository
import com.torleno.islearn.feature_events_impl.domain.meeting.IMeetingRepository
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import com.torleno.islearn.feature_events_impl.domain.webinar.IWebinarRepository
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesProvider
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.ICatalogCategoriesProvider
import com.torleno.islearn.feature_events_impl.repository.catalog.CatalogFiltersQueryService
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsGateway
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsStorage
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsGateway
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsStorage
import com.torleno.islearn.feature_events_impl.repository.training.ILocalTrainingEnrollmentStorage
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsGateway
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsStorage
import com.torleno.islearn.feature_events_impl.repository.training.LocalTrainingEnrollmentStorage
import com.torleno.islearn.feature_events_impl.repository.training.TrainingTypesStorage
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsGateway
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRepository
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorage

import dagger.Binds
import dagger.Module

@Module
internal interface IEventsBinding {

    @Binds fun catalogTrainingRepository(repository: TrainingsRepository): ICatalogTrainingRepository

    /**
     * Inside this component the filter provider interface resolves to EventListFilterProvider;
     * other graphs get the same concrete class through the component's eventListFilterProvider
     * property.
     */
    @Binds fun eventListFilterProvider(provider: EventListFilterProvider): IEventListFilterProvider

    @Binds fun catalogFiltersQueryService(service: CatalogFiltersQueryService): ICatalogFiltersQueryService

    /**
     * IUserRepository arrives from IEventsDependencies, and this binding lets code that asks only
     * for IUserProvider receive that same repository object.
     */
    @Binds fun userProvider(userProvider: IUserRepository): IUserProvider

    @Binds fun trainingsStorage(trainingsStorage: TrainingsStorage): ITrainingsStorage

    /**
     * This binding is internal to the component; EventsApiModule is not in this component's module
     * list, so its own ITrainingTypesStorage provision does not clash with this one.
     */
    @Binds fun trainingTypesStorage(trainingTypesStorage: TrainingTypesStorage): ITrainingTypesStorage

    @Binds fun catalogCategoriesProvider(provider: CatalogCategoriesProvider): ICatalogCategoriesProvider

    /**
     * Meeting, events, webinar and open meeting lookups all go through EventsRepository, so a
     * change to its behaviour affects all four interfaces.
     */
    @Binds fun meetingRepository(eventsRepository: EventsRepository): IMeetingRepository

    @Binds fun eventsGateway(eventsGateway: EventsGateway): IEventsGateway

    @Binds fun trainingsGateway(trainingsGateway: TrainingsGateway): ITrainingsGateway

    @Binds fun eventsStorage(eventsStorage: EventsStorage): IEventsStorage

    /**
     * Same implementation as the catalog training binding above, so catalog and training screens
     * read through one repository class.
     */
    @Binds fun trainingRepository(trainingRepository: TrainingsRepository): ITrainingRepository

    @Binds fun eventsRepository(eventsRepository: EventsRepository): IEventsRepository

    @Binds fun webinarRepository(eventsRepository: EventsRepository): IWebinarRepository

    @Binds fun openMeetingsRepository(openMeetingsRepository: EventsRepository): IOpenMeetingsRepository

    /**
     * Binds the local training enrollment storage interface to its implementation.
     */
    @Binds fun ILocalTrainingEnrollmentStorage(localTrainingEnrollmentStorage: LocalTrainingEnrollmentStorage): ILocalTrainingEnrollmentStorage

}
