/*
 * Does the same forwarding as RefreshListenerOne: each swipe-to-refresh callback runs
 * RefreshAction.refresh with no logic of its own.
 */
package com.torleno.islearn.contentlist.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

//TODO merge 2 similar classes?
internal class RefreshListenerTwo(private val refreshAction: RefreshAction) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = refreshAction.refresh()

}
