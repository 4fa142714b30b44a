/*
 * Decides whether there is anything to send: text that isn't blank, or at least one attachment;
 * null inputs count as empty, so null text plus an empty list gives false.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment

internal object HasSendableContent : (String?, List<PickedAttachment>?) -> Boolean {
  override fun invoke(
    messageText: String?,
    attachments: List<PickedAttachment>?
  ): Boolean {
    return (messageText != null && messageText.isNotBlank()) ||
        (attachments != null && attachments.isNotEmpty())
  }
}
