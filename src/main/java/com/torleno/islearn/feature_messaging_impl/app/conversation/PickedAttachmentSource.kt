/*
 * Sealed choice of where a picked attachment comes from, a local path or a remote attachment id,
 * so exhaustive checks must cover both.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.AttachmentId

public sealed class PickedAttachmentSource {

    public data class Local(
        val path: String,
    ) : PickedAttachmentSource()

    public data class Remote(
        val id: AttachmentId,
    ) : PickedAttachmentSource()
}
