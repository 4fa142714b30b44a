package com.torleno.islearn.coreui.ui.recyclerView.baseAdapter

/**
 * One changed part of an item, handed to its view holder for a partial rebind.
 */
interface BaseDiff
