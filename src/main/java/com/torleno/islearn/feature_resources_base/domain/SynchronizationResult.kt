/*
 * Reports how a synchronization ended: normally, or with the current directory deleted.
 */
package com.torleno.islearn.feature_resources_base.domain

sealed class SynchronizationResult {

    object Completed : SynchronizationResult()

    object CurrentDirectoryDeleted : SynchronizationResult()
}
