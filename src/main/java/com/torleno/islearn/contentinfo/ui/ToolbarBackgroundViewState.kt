/*
 * Tells the toolbar to use its default background or one from a URL.
 */
package com.torleno.islearn.contentinfo.ui

sealed class ToolbarBackgroundViewState {
    object Default : ToolbarBackgroundViewState()
    class Custom(val url: String) : ToolbarBackgroundViewState()
}
