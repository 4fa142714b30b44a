/*
 * Display states a learning track stage can be shown in.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

enum class StageStatusViewState {
    COMPLETED, OPENED, LOCKED, INCOMPLETE
}
