package com.torleno.islearn.content_list_impl.presentation.legacy

import kotlinx.coroutines.flow.Flow

/**
 * Whether the catalog offers its events tab, now and as it changes.
 */
interface IOpenMeetingsFeatureToggle {
    fun isEnabled(): Boolean
    fun observable(): Flow<Boolean>
}
