/*
 * Maps each attachment id to the URL it can be fetched from.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.messages

class AttachmentUrlListJson(
    val attachments: List<AttachmentUrlJson> = emptyList(),
) {
    class AttachmentUrlJson(val id: String = "", val url: String = "")
}
