/*
 * Fades a separator view in or out as a list scrolls. The choice depends on whether the list's
 * first item is fully visible.
 */
package com.torleno.islearn.feature_messaging_impl.ui.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//нужно для анимации показа слоупа (Separator) над входной строкой сообщений
fun RecyclerView.addOnScrollVisibilityAnimationFor(separator: View) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Lists with any other layout manager are ignored, and the separator is left
            // unchanged.
            val ll = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // If position 0 is fully visible, the list is at its start and the separator fades
            // out. Any other value fades it in, including NO_POSITION (-1) on an empty list.
            if (ll.findFirstCompletelyVisibleItemPosition() != 0) {
                separator.animate().alphaBy(0f).alpha(1f).setDuration(100).start()
            } else {
                separator.animate().alphaBy(1f).alpha(0f).setDuration(100).start()
            }
        }
    })
}
