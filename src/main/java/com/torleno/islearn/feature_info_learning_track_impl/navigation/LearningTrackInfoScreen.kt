/*
 * Describes the learning-track info destination as a screen whose fragment factory builds a
 * LearningTrackFragment for the stored track id.
 */
package com.torleno.islearn.feature_info_learning_track_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackFragment

data class LearningTrackInfoScreen(val contentId: LearningTrackId): IAppFragmentScreen {
    /**
     * The getter returns a new lambda on each access, and each call of that lambda creates a fresh
     * fragment through newInstance with the same contentId.
     */
    override val fragmentFactory: () -> Fragment
        get() = { LearningTrackFragment.newInstance(contentId) }
}
