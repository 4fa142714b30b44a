/*
 * Refreshes the content list by first clearing the fragment's cookies and then asking its view
 * model to reload; invoking it and calling refresh() do the same.
 */
package com.torleno.islearn.contentlist.ui

internal class RefreshAction(private val fragment: ContentListFragment) : () -> Unit {

    override fun invoke() = refresh()

    fun refresh() {
        fragment.clearCookies()
        fragment.mViewModel.onRefresh()
    }

}
