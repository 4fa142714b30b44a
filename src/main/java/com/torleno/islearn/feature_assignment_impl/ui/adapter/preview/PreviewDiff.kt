/*
 * Names four kinds of preview change, one constant per changed aspect.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.preview

enum class PreviewDiff {
    TYPE,
    TITLE,
    IMAGE,
    LOADING_STATE
}
