/*
 * Decides whether two catalog category items are the same entry by comparing their identifiers.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import com.torleno.islearn.corecontentui.ui.fastadapter.CatalogCategoryPhoneContentListItem

class CatalogTilesDiffCallback {

    fun areItemsTheSame(oldItem: CatalogCategoryPhoneContentListItem?, newItem: CatalogCategoryPhoneContentListItem?): Boolean {
        // Two null items compare equal, because both sides of the comparison become null.
        return oldItem?.identifier == newItem?.identifier
    }

}
