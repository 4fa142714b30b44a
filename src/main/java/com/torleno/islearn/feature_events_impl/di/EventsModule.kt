/*
 * Provides the starting UI states and a few platform and time helpers for the events component.
 * The provisions are unscoped, so each injection point gets a fresh default state object. Two
 * states read their flags once, when they are provided, from dependencies that IEventsDependencies
 * supplies.
 */
package com.torleno.islearn.feature_events_impl.di

import android.content.Context
import android.content.res.Resources

import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventsState
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesState
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterState
import com.torleno.islearn.feature_events_impl.presentation.list.EventListState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState

import dagger.Module
import dagger.Provides

@Module
internal class EventsModule {

    @Provides fun catalogEventListFilterState() = CatalogEventListFilterState.default()

    @Provides fun catalogEventsState() = CatalogEventsState.default()

    @Provides fun catalogCategoriesState() = CatalogCategoriesState.default()

    @Provides fun eventListState(emptyListImageFeatureToggle: IEmptyListImageFeatureToggle): EventListState {
        // The feature toggle is read once here; a later change to the toggle does not reach a
        // state that has already been injected.
        return EventListState.default(isEmptyListImageEnabled = emptyListImageFeatureToggle.isEnabled())
    }

    /**
     * Copies the user and feature flags at construction time, so the state holds a snapshot of the
     * current user rather than a live view.
     */
    @Provides fun trainingState(userProvider: IUserRepository) = TrainingState(
        canCreateSupervisorRequest = userProvider.user.canCreateSupervisorRequest,
        isEnrollmentTypeV2Enabled = userProvider.features.isEnrollmentTypeV2Enabled
    )

    /**
     * Derives Resources from the Context that the host supplies as applicationContext.
     */
    @Provides fun provideResources(context: Context): Resources = context.resources

    @Provides fun dateProvider(): IDateProvider = SimpleCurrentDateProvider()

    /**
     * Both date providers are plain new instances with no shared state between injections.
     */
    @Provides fun threeTenDateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()
}
