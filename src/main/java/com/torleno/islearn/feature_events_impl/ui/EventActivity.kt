/*
 * Hosts a single event screen inside a container layout and picks its fragment from the screen
 * description that getScreen supplies on first access. On a fresh start, onCreate reads the id,
 * catalog flag and course flag from that description. It builds a meeting, webinar or training
 * fragment from them and hands it to the fragment manager under a fixed tag. When the activity is
 * recreated that step is skipped. Back handling is registered on every onCreate.
 */
package com.torleno.islearn.feature_events_impl.ui

import android.os.Bundle
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.addIfNotExist
import com.torleno.islearn.coreui.extensions.onBackPressed
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.navigation.EventScreen
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import com.torleno.islearn.feature_events_impl.ui.legacy.MeetingFragment
import com.torleno.islearn.feature_events_impl.ui.legacy.WebinarFragment
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment

internal class EventActivity : BaseActivity(R.layout.layout_container) {

    private val mScreen: EventScreen by uiLazy { getScreen() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is built only when there is no saved state, because after recreation the
        // fragment manager restores its fragments itself.
        if (savedInstanceState == null) {
            val id = mScreen.id
            val isCatalog = mScreen.isCatalog
            val isCourse = mScreen.isCourse
            // Legacy events branch on EventType, and their fragments take only the id and
            // isCatalog. Training also receives enrollmentId and a derived screen type.
            val fragment = when (val screenType = mScreen.type) {
                is EventScreenType.LegacyEvent -> when (screenType.type) {
                    EventType.MEETING -> MeetingFragment.newInstance(id, isCatalog)
                    EventType.WEBINAR -> WebinarFragment.newInstance(id, isCatalog)
                }.exhaustive

                is EventScreenType.Training -> {
                    TrainingFragment.newInstance(
                        id,
                        mScreen.enrollmentId,
                        getScreenType(isCourse, isCatalog)
                    )
                }
            }
            supportFragmentManager.addIfNotExist(R.id.container, fragment, FRAGMENT_TAG)
        }
        // This runs outside the saved-state check so that back handling is installed again after
        // every recreation.
        onBackPressed { back() }
    }

    /**
     * isCourse takes precedence over isCatalog: both true gives COURSE_TRAINING, and both false
     * gives ENROLLED_TRAINING.
     */
    private fun getScreenType(isCourse: Boolean, isCatalog: Boolean): TrainingState.ScreenType {
        return if (isCourse) {
            TrainingState.ScreenType.COURSE_TRAINING
        } else if (isCatalog) {
            TrainingState.ScreenType.CATALOG_TRAINING
        } else {
            TrainingState.ScreenType.ENROLLED_TRAINING
        }
    }

    companion object {
        /**
         * Tag passed to addIfNotExist together with the fragment.
         */
        private const val FRAGMENT_TAG = "event_fragment"
    }
}
