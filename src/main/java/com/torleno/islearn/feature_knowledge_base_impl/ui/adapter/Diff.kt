/*
 * Payload markers reporting what changed between two versions of a list item, so a row can update
 * only the affected parts.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

/**
 * Divider, Title and Folder flag a change anywhere in the item, while the two enums name
 * individual fields that differ.
 */
sealed interface Diff : BaseDiff {

    object Divider : Diff

    object Title : Diff

    object Folder : Diff

    enum class Workspace : Diff {
        NAME,
        SUBTITLE,
        MATERIALS_COUNT,
        DESIGN,
        TITLE_MODE,
        SEARCH_HIGHLIGHTS,
    }

    enum class Material : Diff {
        TITLE,
        SUBTITLE,
        TYPE,
        DOWNLOADING_STATE,
        THUMBNAIL,
        SEARCH_HIGHLIGHTS,
        TITLE_MODE,
    }

}
