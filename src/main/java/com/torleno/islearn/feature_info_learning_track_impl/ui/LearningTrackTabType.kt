/*
 * Tells which of two tabs a tab item shows: structure or description.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

enum class LearningTrackTabType {
    STRUCTURE,
    DESCRIPTION
}
