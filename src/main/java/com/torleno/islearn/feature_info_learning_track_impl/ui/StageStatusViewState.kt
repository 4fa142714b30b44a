/*
 * Four display states a stage can take: completed, opened, locked, incomplete.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

internal enum class StageStatusViewState {
    COMPLETED, OPENED, LOCKED, INCOMPLETE
}
