/*
 * Vertical LinearLayoutManager whose scrolling on either axis can be turned off at any time with
 * isScrollEnabled.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class LockableLinearLayoutManager(context: Context): LinearLayoutManager(context) {
    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && isScrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && isScrollEnabled
    }
}
