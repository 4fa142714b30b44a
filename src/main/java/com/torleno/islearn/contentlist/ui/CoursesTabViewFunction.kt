/*
 * Adapts a CoursesTabsAdapter into a function from tab position to that tab's View.
 */
package com.torleno.islearn.contentlist.ui

import android.view.View

internal class CoursesTabViewFunction(private val adapter: CoursesTabsAdapter) : (Int) -> View {

    override fun invoke(position: Int) = adapter.getTabView(position)

}
