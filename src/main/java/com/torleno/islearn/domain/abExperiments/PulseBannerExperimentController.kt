/*
 * Decides whether the pulse survey banner is shown and handles its close and tap actions. canShow
 * combines login state, a user feature flag, an experiment toggle, the new-survey flag and a
 * per-user closed set. onClose adds the current user's key to that in-memory set, logs an
 * analytics event and saves a copy of the set to a preferences DataStore in the given scope. The
 * set is read synchronously from that DataStore when the controller is built, so construction
 * blocks until the first read completes.
 */
package com.torleno.islearn.domain.abExperiments

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The delegate is top-level so every reader and writer of this file name shares one DataStore
 * instance in the process.
 */
private val Context.pulseBannerExperimentDataStore: DataStore<Preferences> by preferencesDataStore("pulseBannerExperiment")

/**
 * The pulse survey banner on the learner's courses (an A/B experiment): shown while the user has a new
 * survey and has not closed the banner; its tap opens the survey.
 */
class PulseBannerExperimentController(
    private val context: Context,
    private val userProvider: IUserProvider,
    private val newPulseSurveyChecker: INewPulseSurveyChecker,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: LearnAppNavigator,
    private val abTestingEventLogger: IABTestingEventLogger,
) : IPulseBannerExperimentController {

    /**
     * The users (by account and id) who closed the banner, read from the device once.
     */
    private val mClosedBy: MutableSet<String> = runBlocking {
        // Before any close has been saved, CLOSED_BY is absent and orEmpty yields an empty set.
        context.pulseBannerExperimentDataStore.data.first()[CLOSED_BY].orEmpty().toMutableSet()
    }

    // Checks stop at the first false one, so userKey() and the set lookup run only when all
    // earlier conditions hold.
    override fun canShow(): Boolean =
        userProvider.isAuthenticated &&
            userProvider.features.isPulseEnabled &&
            abExperimentsFeatureToggleProvider.isPulseBannerEnabled() &&
            newPulseSurveyChecker.hasNewSurvey.value &&
            userKey() !in mClosedBy

    override fun onClose() {
        mClosedBy += userKey()
        // Copies the set before launching, so the coroutine writes a snapshot and does not read
        // mClosedBy while later calls change it.
        val closedBy = mClosedBy.toSet()
        analyticsLogger.log(PULSE_BANNER_CLOSED)
        coroutineScope.launch {
            context.pulseBannerExperimentDataStore.edit { it[CLOSED_BY] = closedBy }
        }
    }

    override fun openSurvey() {
        abTestingEventLogger.log(ABTestingEvent.Pulse.AdsClick)
        navigator.openPulseSurvey()
    }

    // Combining account URL and user id keeps the same id on two different accounts as separate
    // entries, for example "a/5" and "b/5".
    private fun userKey(): String = userProvider.user.let { "${it.accountUrl}/${it.id}" }

    private companion object {
        val CLOSED_BY = stringSetPreferencesKey("closed_by")
        const val PULSE_BANNER_CLOSED = "Pulse_Ads_Close"
    }
}
