/*
 * Lists every object the host must provide before the events component can be built. Dagger turns
 * each property into a binding inside the component. That is how EventsModule gets
 * IUserRepository, IEmptyListImageFeatureToggle and Context, and how IEventsBinding can alias
 * IUserRepository as IUserProvider. The component cannot be created without an implementation of
 * this interface, so adding a property here forces every implementer to supply it.
 */
package com.torleno.islearn.feature_events_impl.di

import android.content.Context

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

import io.objectbox.BoxStore

import kotlinx.coroutines.flow.Flow

interface IEventsDependencies {

    /**
     * Backs EventsModule's Resources provision.
     */
    val applicationContext: Context

    val analyticsLogger: IAnalyticsLogger

    val networkStateProvider: INetworkStateProvider

    /**
     * The ObjectBox store handle; storage classes in the graph can receive it through injection.
     */
    val boxStore: BoxStore

    val coroutineContextProvider: CoroutineContextProvider

    val eventsSettings: IEventsSettings

    val userRepository: IUserRepository

    val trainingsSettings: ITrainingsSettings

    val runningSessionEnrollSettings: IRunningSessionEnrollSettings

    val localEnrollmentStorage: ILocalEnrollmentStorage

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    val refreshCoursesUseCase: IRefreshCoursesUseCase

    /**
     * A Boolean flow that consumers in the graph can collect to follow foreground changes.
     */
    val foregroundFlow: Flow<Boolean>

    val internalLinkHandler: ITextViewInternalLinkHandler

    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase

    val mainMenuItemsNavigator: IMainMenuItemsNavigator

    /**
     * The JvmName gives the getter the JVM name getFeatureNavigator_30, so a class implementing
     * this interface together with others that declare their own featureNavigator gets separate
     * getter methods; the Suppress silences the compiler's complaint about JvmName on an interface
     * member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_30")
    val featureNavigator: IEventsNavigator

    val calendarSyncFragmentProvider: ICalendarSyncFragmentProvider
}
