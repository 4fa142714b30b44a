/*
 * Lists the five server error codes the event screens tell apart.
 */
package com.torleno.islearn.feature_events_impl.ui

enum class ServerErrorCodeViewState {

    CATALOG_DISABLED,
    CANNOT_SELF_ENROLL,
    CANNOT_SELF_UNENROLL,
    MEETING_NOT_FOUND,
    CAPACITY_EXCEEDED

}
