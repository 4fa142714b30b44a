/*
 * Models diagram progress as either Empty, fixed at zero percent, or a Fill percentage.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

sealed interface Progress {
    val percent: Double

    object Empty : Progress {
        override val percent = 0.0
    }

    data class Fill(override val percent: Double) : Progress
}
