/*
 * Feature toggle offering its current state and a Flow of states.
 */
package com.torleno.islearn.feature_events_api.feature

import kotlinx.coroutines.flow.Flow

interface IOpenMeetingsFeatureToggle {
    fun observable(): Flow<Boolean>
    val isEnabled: Boolean
}
