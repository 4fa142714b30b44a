package com.torleno.islearn.coreui.ui.recyclerView.baseAdapter

/**
 * Thrown by an adapter asked for a view type it has no view holder for.
 */
class WrongRecycleViewItemTypeException : IllegalStateException("Wrong RecyclerView item type")
