/*
 * Supplies the feature's internal dependencies: a coroutine scope, the initial screen state built
 * from the current user and a feature toggle, and a Glide request manager.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
internal class CalendarSyncModule {

    /**
     * This has no scope annotation, so each injection gets a new scope. SupervisorJob stops one
     * failing child from cancelling its siblings.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob())

    /**
     * The user and toggle are read once, at provision time, so later changes don't reach a state
     * that was already built.
     */
    @Provides
    fun provideCalendarSyncState(
        userProvider: IUserProvider,
        emptyImageFeatureToggle: IEmptyListImageFeatureToggle,
    ): CalendarSyncState = CalendarSyncState.default(
        isCalendarSyncForStudent = userProvider.user.canManageTrainings,
        hasImageFeatureToggle = emptyImageFeatureToggle.isEnabled(),
    )

    /**
     * Requests made through this manager follow the lifecycle that Glide ties to the given
     * Context.
     */
    @Provides
    fun provideImageLoader(context: Context): RequestManager = Glide.with(context)
}
