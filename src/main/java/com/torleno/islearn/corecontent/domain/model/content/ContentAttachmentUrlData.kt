/*
 * Holds a single url field, mapped by Gson from the JSON key url.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.google.gson.annotations.SerializedName

data class ContentAttachmentUrlData(@SerializedName("url") val url: String)
