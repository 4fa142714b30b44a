package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/**
 * What a material is: an article read in the app, a link, or a document file of [Document.type].
 */
sealed interface MaterialType {
    object Article : MaterialType
    data class Link(val link: String) : MaterialType
    data class Document(val type: DocumentType, val mimeType: String) : MaterialType
    object Unknown : MaterialType
}

enum class DocumentType {
    DOCUMENT,
    PRESENTATION,
    TABLE,
    PDF,
    UNKNOWN
}
