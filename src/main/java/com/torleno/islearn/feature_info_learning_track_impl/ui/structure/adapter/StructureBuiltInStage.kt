/*
 * Shows a built-in stage row from a fixed layout that binds no data. It passes its id to the
 * Groupie Item, starts out expanded, and holds its expandable group as a top-level structure item.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import android.view.View

import com.torleno.islearn.feature_info_learning_track_impl.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The id goes to Item, and Groupie uses it to match this row across list updates.
 */
class StructureBuiltInStage(id: Long) : Item<StructureBuiltInStage.ViewHolder>(id), IStructureTopLevelItem {
    override lateinit var group: ExpandableGroup
    override var isExpanded = true

    override fun getLayout() = R.layout.item_learning_track_stage_built_in

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * Binds nothing, so the row shows only what its layout inflates.
     */
    override fun bind(viewHolder: ViewHolder, position: Int) {}

    class ViewHolder(view: View): GroupieViewHolder(view)

}
