/*
 * Names the open-meeting fields that a partial row rebind can refresh one by one.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.openMeeting

enum class OpenMeetingDiff {
    TITLE,
    TYPE,
    START_DATE,
    COACH,
    THUMBNAIL_URL,
    DESCRIPTION,
}
