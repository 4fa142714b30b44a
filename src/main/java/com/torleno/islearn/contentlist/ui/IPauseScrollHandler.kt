/*
 * Contract for pausing cell updates while a scroll runs and resuming them after it ends.
 */
package com.torleno.islearn.contentlist.ui

internal interface IPauseScrollHandler {
    fun pauseUpdateCellsWhileScroll()
    fun resumeUpdateCellsAfterScroll()
}
