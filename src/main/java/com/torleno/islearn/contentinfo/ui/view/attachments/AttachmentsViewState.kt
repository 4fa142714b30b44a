/*
 * Tells `AttachmentsView.update` either to rebuild and show the given attachments or to hide the
 * view.
 */
package com.torleno.islearn.contentinfo.ui.view.attachments

import com.torleno.islearn.corecontent.domain.model.content.Attachment

sealed class AttachmentsViewState {
    class ShowAttachments(val attachments: List<Attachment>) :
        AttachmentsViewState()

    object Closed : AttachmentsViewState()
}
