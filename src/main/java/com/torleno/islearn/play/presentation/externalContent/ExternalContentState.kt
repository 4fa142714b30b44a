/*
 * The external content screen's state, whose default carries no content id.
 */
package com.torleno.islearn.play.presentation.externalContent

data class ExternalContentState(val contentId: Long?) {
    companion object {
        fun default() = ExternalContentState(contentId = null)
    }
}
