/*
 * Draws the certificate row of the learning track structure as a Groupie item. The only data is
 * whether the certificate is available, and bind uses it to pick one of two icons. The group and
 * the expansion flag required by IStructureTopLevelItem are only stored here, for whoever assigns
 * or reads them.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import android.view.View
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.databinding.ItemLearningTrackCertificateBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

// TODO: Понять, почему мы можем использовать ExpandableGroup?
class StructureCertificate(private val isAvailable: Boolean) : Item<StructureCertificate.ViewHolder>(),
    IStructureTopLevelItem {

    /**
     * Because it is lateinit, reading group before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var group: ExpandableGroup
    override var isExpanded: Boolean = false

    override fun getLayout(): Int = R.layout.item_learning_track_certificate

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(ItemLearningTrackCertificateBinding.bind(itemView))
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.apply {
            // isAvailable is fixed at construction, so showing a change in availability needs a
            // new item instance.
            icon.setImageResource(
                if (isAvailable) R.drawable.ic_learning_track_certificate_available
                else R.drawable.ic_learning_track_certificate
            )
        }
    }

    class ViewHolder(val binding: ItemLearningTrackCertificateBinding) : GroupieViewHolder(binding.root)
}
