/*
 * Waiting shows placeholders; ShowTitle carries the title and type text.
 */
package com.torleno.islearn.contentinfo.ui.view.title

internal sealed class TitleViewState {

    class ShowTitle(val title: String,val type: String) : TitleViewState()

    object Waiting : TitleViewState()
}
