/*
 * Makes a shallow copy of the attachment list, so later edits to the original leave the copy
 * unchanged.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment

internal object CopyAttachmentList : (List<PickedAttachment>) -> List<PickedAttachment> {
  override fun invoke(orig: List<PickedAttachment>) = orig.toList()
}
