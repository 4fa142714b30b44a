/*
 * The five states a status icon can show.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

enum class StatusIconState {
    LOCKED,
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
