/*
 * Defines the events feature's Dagger component and holds its one live instance in a companion
 * field. The host calls init with an IEventsDependencies implementation, which builds the
 * generated component from the three modules listed. After that, get returns the component, and
 * both EventsApiModule and the legacy view model helpers reach the feature's objects through it.
 * The exposed properties are what other graphs and non-injected code can pull out. The inject
 * methods fill the injectable fields of the three fragments.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.feature_events_impl.domain.ClearEventsUseCase
import com.torleno.islearn.feature_events_impl.domain.NavigateToTrainingUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable
import com.torleno.islearn.feature_events_impl.repository.training.TrainingTypesStorage
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRefreshProducer
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorageUpdater
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Anything in this graph annotated with FeatureScope lives as long as this component instance.
 */
@FeatureScope
@Component(
        dependencies = [
            IEventsDependencies::class
        ],
        modules = [
            IBindViewModelModule::class,
            IEventsBinding::class,
            EventsModule::class
        ]
)
interface IEventsComponent {

    companion object {

        private var mComponent: IEventsComponent? = null

        /**
         * Calling init again replaces the stored component, so objects taken from the earlier one
         * keep belonging to the old graph.
         */
        fun init(dependencies: IEventsDependencies) {
            mComponent = DaggerIEventsComponent.builder()
                    .iEventsDependencies(dependencies)
                    .build()
        }

        fun get(): IEventsComponent {
            // Fails fast with NeedInitializeDaggerComponentException instead of returning null
            // when init has not run.
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }

    /**
     * Each property makes a binding available to code outside the graph without field injection.
     */
    val viewModelFactory: MultiViewModelFactory

    val meetingViewModelFactory: MeetingViewModelFactory

    val webinarViewModelFactory: WebinarViewModelFactory

    val eventListFilterProvider: EventListFilterProvider

    val storageUpdater: TrainingsStorageUpdater

    val withoutSessionCountObservable: WithoutSessionCountObservable

    val navigateToTrainingUseCase: NavigateToTrainingUseCase

    val trainingsRefreshProducer: TrainingsRefreshProducer

    val trainingTypesStorage: TrainingTypesStorage

    val clearEventsUseCase: ClearEventsUseCase

    /**
     * Overloads by fragment type; Dagger generates a members injector for each of the three
     * fragments.
     */
    fun inject(fragment: EventsListFragment)

    fun inject(fragment: CatalogEventListFragment)

    fun inject(fragment: TrainingFragment)
}
