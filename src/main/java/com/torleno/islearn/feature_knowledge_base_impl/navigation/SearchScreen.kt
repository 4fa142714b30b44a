/*
 * Seven states the search screen can show, including loading and two error kinds.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

enum class SearchScreen {
    RECENT,
    EMPTY_LIST,
    NOT_FOUND_LIST,
    CONTENT,
    LOADING,
    SERVER_ERROR,
    NO_INTERNET,
}
