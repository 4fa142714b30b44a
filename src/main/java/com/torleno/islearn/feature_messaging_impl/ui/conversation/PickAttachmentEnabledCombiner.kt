/*
 * Enables attachment picking only when hasParticipant is true and maxAttachmentsReached is false;
 * a null in either gives false.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

internal object PickAttachmentEnabledCombiner : (Boolean?, Boolean?) -> Boolean {
  override fun invoke(
    hasParticipant: Boolean?,
    maxAttachmentsReached: Boolean?
  ): Boolean = (hasParticipant == true) && (maxAttachmentsReached == false)
}
