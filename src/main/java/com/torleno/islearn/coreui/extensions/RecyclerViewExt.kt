/*
 * Adds scroll, visibility and layout helpers to RecyclerView. The lift helper sets an app bar's
 * elevation on each scroll from whether the list can still scroll up. The read listener hooks a
 * draw listener into the view-tree observer and keeps it in step with attach and detach. It
 * reports the last fully visible position while the owner is resumed. findViewHolder finds an item
 * in a ListAdapter's current list and passes its holder to a callback, either at once or after the
 * next layout pass. addItemOffsets wraps a per-item offset lambda as an item decoration.
 */
package com.torleno.islearn.coreui.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * For canScrollVertically, a negative direction means toward the top of the content and a positive
 * one toward the bottom.
 */
private const val DIRECTION_UP = -1
private const val DIRECTION_DOWN = 1

fun RecyclerView.canScrollUp(): Boolean = canScrollVertically(DIRECTION_UP)

fun RecyclerView.canScrollDown(): Boolean = canScrollVertically(DIRECTION_DOWN)

fun RecyclerView.addLiftOnScroll(liftedView: AppBarLayout, minValue: Float = 0f) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // If the list cannot scroll up, it is at its top, so the bar sits flat at minValue.
            // Any scroll away from the top restores the bar's default elevation.
            if (!recyclerView.canScrollUp()) {
                liftedView.elevation = minValue
            } else {
                liftedView.setDefaultElevation()
            }
        }
    })
}

fun RecyclerView.addOnItemReadListener(
    lifecycleOwner: LifecycleOwner,
    action: (Int) -> Unit
) {
    // If the layout manager is not linear, or is null, the position is 0. When no item is fully
    // visible, the result of -1 is raised to 0, so action never gets a negative index.
    val checkAction = {
        val position = (layoutManager as? LinearLayoutManager)
            ?.findLastCompletelyVisibleItemPosition()
            ?.coerceAtLeast(0)
            ?: 0
        // report only while the list is actually shown
        if (isVisibleOnScreen()) {
            action(position)
        }
    }

    val observerView = viewTreeObserver
    // This runs on every draw while the list is in a window, so action may get the same position
    // many times. It sits in the window's observer, so it leaves it when the list is detached and
    // comes back when the list is attached again.
    val drawListener = ViewTreeObserver.OnDrawListener {
        // Draws in any state other than resumed, such as started or paused, are skipped.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            checkAction()
        }
    }
    // The attach listener only sees future attaches. Without this line, a list that is already in
    // a window would not report anything until it was detached and attached again.
    if (isAttachedToWindow) observerView.addOnDrawListener(drawListener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            view.viewTreeObserver.addOnDrawListener(drawListener)
        }

        override fun onViewDetachedFromWindow(view: View) {
            view.viewTreeObserver.removeOnDrawListener(drawListener)
        }
    })
}

inline fun <reified TViewHolder : RecyclerView.ViewHolder, TItem> RecyclerView.findViewHolder(
    crossinline itemsSelector: (TItem) -> Boolean,
    crossinline onFind: (TViewHolder?) -> Unit
) {
    // The callback still runs when the adapter is not a ListAdapter, but it gets null.
    val listAdapter = adapter as? ListAdapter<TItem, *> ?: return onFind(null)
    val indexOfMenuItem = listAdapter.currentList.indexOfFirst(itemsSelector)

    // An unmatched item gives -1, which has no view, so onFind gets null, as it does for an item
    // that is not laid out.
    if (isLaidOut && !isLayoutRequested) {
        // The inner return leaves the whole function after calling onFind(null) when no view
        // exists at that index.
        val viewHolder = findContainingViewHolder(
                layoutManager?.findViewByPosition(indexOfMenuItem) ?: return onFind(null)
        ) as? TViewHolder
        onFind(viewHolder)
    } else {
        // The index was taken from the list before this wait, and the lookup runs on the next
        // layout change.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so onFind runs once per call.
                removeOnLayoutChangeListener(this)
                val viewHolder = findContainingViewHolder(
                        layoutManager?.findViewByPosition(indexOfMenuItem) ?: return onFind(null)
                ) as? TViewHolder
                onFind(viewHolder)
            }
        })
    }
}

fun RecyclerView.addItemOffsets(
    action: Rect.(view: View, parent: RecyclerView) -> Unit
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // This runs for each item whenever offsets are measured, with outRect as the receiver,
            // so the lambda can call the Rect setters directly.
            outRect.action(view, parent)
        }
    })
}
