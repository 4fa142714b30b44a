/*
 * Names four screen states: content, empty, server error, no internet.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

enum class Screen {
    CONTENT,
    EMPTY,
    SERVER_ERROR,
    NO_INTERNET
}
