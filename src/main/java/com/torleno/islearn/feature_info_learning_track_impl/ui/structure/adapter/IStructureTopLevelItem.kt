package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

/**
 * A stage or the certificate: the top rows of a track's structure, each heading its group.
 */
interface IStructureTopLevelItem : ExpandableItem {

    var group: ExpandableGroup

    var isExpanded: Boolean

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.group = onToggleListener
    }
}
