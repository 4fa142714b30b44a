/*
 * A Groupie list row that shows a section title from a string resource, with an optional separator
 * line under it. The text is looked up through the view's resources on every bind.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemHeaderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(
    @StringRes private val textRes: Int,
    private val hasSeparator: Boolean = true
) : BindableItem<ItemHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_header

    override fun initializeViewBinding(view: View): ItemHeaderBinding = ItemHeaderBinding.bind(view)

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        viewBinding.title.text = viewBinding.root.resources.getText(textRes)
        viewBinding.separator.visibility = if (hasSeparator) VISIBLE else GONE
    }

    /**
     * Any two HeaderItem instances count as the same item with the same content, so the list
     * differ never rebinds a header that was replaced by another header, even if its text or
     * separator differs.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is HeaderItem || super.isSameAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = other is HeaderItem
}
