package com.torleno.islearn.corefeature.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Пробежаться по списку
 *
 * @param itemsBeforeEndList элементы до достижения конца списка, раньше которых произойдет вызов [onEndList]
 * @param onEndList вызовется когда достигается конец списка
 */
fun RecyclerView.setOnEndListListener(
    itemsBeforeEndList: Int = 3,
    onEndList: () -> Unit
) {
    // Only a LinearLayoutManager offers the visible-position lookups. The layout manager and
    // adapter must be set before this call, and both are captured once here.
    val manager: LinearLayoutManager = (layoutManager as? LinearLayoutManager) ?: throw IllegalArgumentException("Required value was null.")
    val adapter: RecyclerView.Adapter<*> = this.adapter ?: throw IllegalArgumentException("Set adapter")

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // This runs on every scroll event while in range, so onEndList can fire many times.
            // For example, with 20 items and the last visible at 17, 17 + 3 >= 20 fires.
            if (manager.findLastVisibleItemPosition() + itemsBeforeEndList >= adapter.itemCount)
                onEndList()
        }
    })
}

/**
 * Пробежаться по списку в обратную сторону
 *
 *
 * @param itemsBeforeEndList элементы до достижения конца списка, раньше которых произойдет вызов [onEndList]
 * @param onEndList вызовется когда достигается конец списка
 */
fun RecyclerView.setOnEndListReversedListener(
    itemsBeforeEndList: Int = 3,
    onEndList: () -> Unit
) {
    val manager: LinearLayoutManager = (layoutManager as? LinearLayoutManager) ?: throw IllegalArgumentException("Required value was null.")

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // For example, with the first visible item at 3 and the default 3, 3 - 3 <= 0 fires.
            // It also fires repeatedly while scrolling near the top.
            if (manager.findFirstVisibleItemPosition() - itemsBeforeEndList <= 0)
                onEndList()
        }
    })
}
