/*
 * Names one changed part of a row, used as a partial-bind payload.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

internal enum class LearningTrackItemDiff {
    ICON, CONTENT_TITLE, CONTENT_STATUS, DUE_DATE_STATUS, STAGE_TITLE
}
