package com.torleno.islearn.coreui.ui.recyclerView.baseAdapter

/**
 * An item of a [BaseAdapter]; [type] is its view type.
 */
abstract class BaseAdapterItem(val type: Int)
