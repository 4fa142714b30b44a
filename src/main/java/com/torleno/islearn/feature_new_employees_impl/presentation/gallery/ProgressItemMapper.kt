/*
 * Turns a gallery position into one progress bar per item: bars before the current index are full,
 * the current one carries its progress, and later ones are empty.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

import javax.inject.Inject

class ProgressItemMapper @Inject constructor() {

    /**
     * [progress] of the employee at [currentIndex], out of 100.
     */
    fun map(itemsCount: Int, currentIndex: Int, progress: Int): List<ProgressItem> =
        (0 until itemsCount).map { index ->
            ProgressItem(
                id = index,
                state = when {
                    index < currentIndex -> ProgressItem.State.Fill
                    // Example: itemsCount 3, currentIndex 1 and progress 40 give Fill,
                    // Progress(40), Empty. A currentIndex of itemsCount or more fills every bar,
                    // and a negative one leaves every bar empty.
                    index == currentIndex -> ProgressItem.State.Progress(progress)
                    else -> ProgressItem.State.Empty
                },
            )
        }
}
