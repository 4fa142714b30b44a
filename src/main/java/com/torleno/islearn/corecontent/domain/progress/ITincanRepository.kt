/*
 * Declares one suspending call that sends postponed data.
 */
package com.torleno.islearn.corecontent.domain.progress

interface ITincanRepository {
    suspend fun sendPostponedData()
}
