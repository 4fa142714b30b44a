/*
 * Exposes the events feature to other Dagger graphs. Most provisions pull objects out of the
 * already-built IEventsComponent through api(), so consumers share that component's instances
 * rather than building their own. The two fragment providers and TrainingTypeUtils are created
 * here directly and do not touch the component. Because api() goes through IEventsComponent.get(),
 * IEventsComponent.init must run before any graph that includes this module resolves one of the
 * component-backed bindings.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater
import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsRefreshProducerUserHandler
import com.torleno.islearn.feature_events_impl.utils.TrainingTypeUtils

import dagger.Module
import dagger.Provides

@Module
class EventsApiModule {

    @Provides
    fun eventListFilterProvider(): IEventListFilterProvider {
        return api().eventListFilterProvider
    }

    @Provides
    fun trainingTypesUpdater(): ITrainingTypesUpdater {
        return api().storageUpdater
    }

    @Provides
    fun trainingTypesStorage(): ITrainingTypesStorage {
        return api().trainingTypesStorage
    }

    @Provides
    fun withoutSessionCountObservable(): WithoutSessionCountObservable {
        return api().withoutSessionCountObservable
    }

    @Provides
    fun navigateToTrainingUseCase(): INavigateToTrainingUseCase {
        return api().navigateToTrainingUseCase
    }

    @Provides
    fun trainingsRefreshProducerUserHandler(): ITrainingsRefreshProducerUserHandler {
        // Hands out only the user event handler of the refresh producer, not the producer itself.
        return api().trainingsRefreshProducer.userEventHandler
    }

    @Provides
    fun catalogEventListFilterFragmentProvider(): ICatalogEventListFilterFragmentProvider {
        // Unscoped, so each injection gets a fresh provider; the provider keeps no state, so this
        // costs nothing.
        return CatalogEventListFilterFragmentProvider()
    }

    @Provides
    fun catalogEventListFragmentProvider(): ICatalogEventListFragmentProvider {
        return CatalogEventListFragmentProvider()
    }

    @Provides
    fun trainingTypeUtils(): ITrainingTypeUtils {
        // TrainingTypeUtils is a Kotlin object, so the same single instance is returned every
        // time.
        return TrainingTypeUtils
    }

    /**
     * Throws NeedInitializeDaggerComponentException if the component has not been initialised yet.
     */
    private fun api() = IEventsComponent.get()
}
