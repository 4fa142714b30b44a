package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

/** What a section's title does when tapped: folds or unfolds its section. */
class ExpandableItemListener(
    val toggleRecentMaterials: (() -> Unit)? = null,
    val toggleBookmark: (() -> Unit)? = null,
)
