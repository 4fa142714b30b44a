package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

/**
 * How content lists are ordered; value is what the content settings store.
 */
enum class SortTypeViewState(val value: String) {
    DEFAULT("default"),
    SERVER("server"),
}
