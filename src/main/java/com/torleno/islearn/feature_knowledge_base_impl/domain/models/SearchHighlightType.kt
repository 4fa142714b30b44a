/*
 * Lists where a search match may be highlighted: title, description or content.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

enum class SearchHighlightType {
    TITLE,
    DESCRIPTION,
    CONTENT
}
