/*
 * Passes the number of a picked attachment to remove on to the conversation view model, unchanged.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

class RemovePickedAttachmentHandler(private val model: ConversationViewModel) :
    (Int) -> Unit {

    override fun invoke(attachmentNumber: Int) {
        model.onRemovePickedAttachmentAt(attachmentNumber)
    }
}
