package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** How a folder's items are laid out: as cards or as a list. */
enum class Appearance {
    CARD,
    LIST
}
