package com.torleno.islearn.corefeature.feature

import kotlinx.coroutines.flow.SharedFlow

/**
 * A feature that may put something over the main menu (a dialog, a card).
 */
interface IFeatureEventProvider {
    val event: SharedFlow<IFeatureEvent>

    /** Works out what the feature has to show now and emits it. */
    suspend fun checkState()

    /** The user dismissed what was shown. */
    fun cancel()
}
