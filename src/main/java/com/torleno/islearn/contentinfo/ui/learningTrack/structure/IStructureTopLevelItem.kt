/*
 * Lets a top-level structure row hold the Groupie ExpandableGroup that contains it and copy
 * another row's expansion state.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

interface IStructureTopLevelItem: ExpandableItem {

    var group: ExpandableGroup

    var isExpanded: Boolean

    /**
     * Toggles this group only when its expansion differs from item's group, so the two end up
     * matching, then copies the isExpanded flag.
     */
    fun applySettingsTo(item: IStructureTopLevelItem) {
        if (this.group.isExpanded != item.group.isExpanded) this.group.onToggleExpanded()
        this.isExpanded = item.isExpanded
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.group = onToggleListener
    }
}
