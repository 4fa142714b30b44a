package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** Where a material opens from: its article page, its link or its document file. */
sealed interface MaterialOpenInfo {
    data class Article(val url: String) : MaterialOpenInfo
    data class Link(val url: String) : MaterialOpenInfo
    data class Document(val url: String) : MaterialOpenInfo
    object Unknown : MaterialOpenInfo
}
