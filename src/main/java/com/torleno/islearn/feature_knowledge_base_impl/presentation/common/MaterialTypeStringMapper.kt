/*
 * Turns a MaterialType into the short label shown for a material. Documents show their file
 * extension in upper case, articles and links show localized strings, and unknown types show
 * nothing.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context
import android.webkit.MimeTypeMap
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import javax.inject.Inject

class MaterialTypeStringMapper @Inject constructor(
    private val context: Context,
) {

    private val mMimeTypeMap = MimeTypeMap.getSingleton()

    /**
     * Document labels come from MimeTypeMap, so "application/pdf" becomes "pdf" and then "PDF". An
     * unrecognized MIME type gives null and falls back to the generic document string.
     */
    fun map(type: MaterialType) : String = when (type) {
        is MaterialType.Document -> mMimeTypeMap.getExtensionFromMimeType(type.mimeType)?.uppercase()
            ?: context.getString(R.string.KnowledgeBase_Material_Type_Document)
        MaterialType.Article -> context.getString(R.string.KnowledgeBase_Material_Type_Article)
        is MaterialType.Link -> context.getString(R.string.KnowledgeBase_Material_Type_Link)
        MaterialType.Unknown -> ""
    }
}
