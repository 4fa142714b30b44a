/*
 * Renders a certificate row in a Groupie list and picks one of two icon drawables depending on
 * whether the certificate is available. As an IStructureTopLevelItem it can also hold its
 * expandable group and copy expansion state from another row.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

import android.view.View
import android.widget.ImageView

import com.torleno.islearn.contentinfo.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class StructureCertificate(private val isAvailable: Boolean) : Item<StructureCertificate.ViewHolder>(), IStructureTopLevelItem {
    /**
     * Assigned through setExpandableGroup, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var group: ExpandableGroup
    override var isExpanded: Boolean = false

    override fun getLayout() = R.layout.item_learning_track_certificate

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        with(viewHolder.itemView) {

            // The two branches cover both Boolean values, so every bind sets the icon and replaces
            // whatever drawable a recycled view still showed.
            when {
                isAvailable -> findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_learning_track_certificate_available)
                !isAvailable -> findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_learning_track_certificate)
            }
        }
    }

    class ViewHolder(view: View): GroupieViewHolder(view)
}
