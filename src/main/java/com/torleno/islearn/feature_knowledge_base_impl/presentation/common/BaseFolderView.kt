/*
 * Two folder layouts chosen by settings: visual and compact.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

enum class BaseFolderView {
    VISUAL, COMPACT
}
