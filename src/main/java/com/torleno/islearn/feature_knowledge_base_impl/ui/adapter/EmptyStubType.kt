/*
 * Selects which empty message and image EmptyStubViewHolder displays.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

enum class EmptyStubType {
    BOOKMARKS,
    RECENT_MATERIALS
}
