/*
 * Reports whether fewer than three attachments are picked: two gives true, three or more gives
 * false.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment

internal object AttachmentCountBelowLimit : (List<PickedAttachment>) -> Boolean {
  override fun invoke(attachments: List<PickedAttachment>): Boolean =
    attachments.size < 3
}
