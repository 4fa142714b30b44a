/*
 * Dagger assisted factory that builds a LearnerTabsAdapter for a given LearnerFragment.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ILearnerTabsAdapterFactory {
    fun get(fragment: LearnerFragment): LearnerTabsAdapter
}
