/*
 * The result of asking where to upload an attachment: either a target URL or an already-uploaded
 * marker.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

internal sealed class AttachmentUploadUrl {
    internal class Url(var id: String, var url: String?) : AttachmentUploadUrl()
    internal class AlreadyUploaded(val id: String) : AttachmentUploadUrl()
}
