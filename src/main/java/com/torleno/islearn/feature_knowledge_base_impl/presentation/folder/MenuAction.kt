/*
 * Tags each popup menu Action so a tap can be told apart.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

enum class MenuAction {

    SHARE,
    SORT_BY_NAME,
    SORT_BY_DATE,
    SORT_CUSTOM,
    CARD_VIEW,
    LIST_VIEW,
    ADD_BOOKMARK,
    REMOVE_BOOKMARK,
}
