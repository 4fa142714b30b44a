/*
 * Shows a static warning row whose layout resource is passed in, with no data bound to it. Every
 * such layout is bound through ItemWarningBinding.bind, so it must hold the views that binding
 * expects.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item

import android.view.View
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemWarningBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class WarningItem(
    private val layout: Int,
) : BindableItem<ItemWarningBinding>() {
    override fun getLayout(): Int = layout

    override fun initializeViewBinding(view: View): ItemWarningBinding {
        return ItemWarningBinding.bind(view)
    }

    override fun bind(viewBinding: ItemWarningBinding, position: Int) {
        // do nothing
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Rows match only when their layouts are equal, so replacing one warning layout with
        // another removes a row and inserts a new one.
        return (other is WarningItem && other.layout == layout) || super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is WarningItem
    }
}
