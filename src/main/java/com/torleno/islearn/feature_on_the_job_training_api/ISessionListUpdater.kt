package com.torleno.islearn.feature_on_the_job_training_api

/**
 * Told when the sessions changed (one conducted, created or deleted), so that lists shown
 * elsewhere load them again.
 */
interface ISessionListUpdater {
    fun update()
}
