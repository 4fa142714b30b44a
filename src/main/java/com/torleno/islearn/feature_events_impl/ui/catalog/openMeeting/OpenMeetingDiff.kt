/*
 * Names each open-meeting field whose change triggers a partial row rebind.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.openMeeting

internal enum class OpenMeetingDiff {
    TITLE,
    TYPE,
    START_DATE,
    COACH,
    THUMBNAIL_URL,
    DESCRIPTION
}
