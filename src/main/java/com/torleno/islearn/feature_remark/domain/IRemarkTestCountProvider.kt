package com.torleno.islearn.feature_remark.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * The number of tests the user still has to take (not started or in progress), for the main menu.
 */
interface IRemarkTestCountProvider {
    val count: StateFlow<Int>

    /**
     * Asks the portal again.
     */
    suspend fun update()
}
