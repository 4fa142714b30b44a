package com.torleno.islearn.feature_messaging_impl.data.json.messages

/** The id the portal gave an uploaded attachment. */
class AttachmentIdJson(
    val id: String = "",
)
