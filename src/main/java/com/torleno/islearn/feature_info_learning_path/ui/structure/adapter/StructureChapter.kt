/*
 * Groupie item that draws one learning-path chapter header and opens or closes the ExpandableGroup
 * that owns it. The group must be set through setExpandableGroup or a payload before any bind,
 * since the late-initialised group property is read there. When the adapter diffs an old item
 * against a new one, getChangePayload on the old item packs the new item's data and group into a
 * Payloads object. The payload bind then pushes those values into the holder. Each open click
 * toggles the group, refreshes the description and icon, and tells the optional IExpandListener.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import android.view.View
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterBinding
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterSubtitle
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import java.lang.ref.WeakReference

class StructureChapter(
    private val initialData: Data,
) : Item<ChapterViewHolder>(), ExpandableItem {

    /**
     * Holds the real expand state; reading it before it is assigned throws
     * UninitializedPropertyAccessException, so every bind path depends on it already being set.
     */
    lateinit var group: ExpandableGroup
        private set
    private var mExpandListener: IExpandListener? = null

    /**
     * Copy of group.isExpanded, refreshed on every bind and click so the view and the listener
     * agree with the group.
     */
    private var mIsChapterExpanded: Boolean = false
    private var mIsDescriptionExpanded: Boolean = false

    private var mHolder: WeakReference<ChapterViewHolder> = WeakReference(null)

    override fun getId(): Long {
        return initialData.id
    }

    override fun getLayout(): Int {
        return R.layout.item_learning_path_chapter
    }

    override fun createViewHolder(itemView: View): ChapterViewHolder {
        return ChapterViewHolder(
            ItemLearningPathChapterBinding.bind(itemView)
        )
    }

    /**
     * Full bind takes the expand state from the group, not from Data.expanded, so a recycled view
     * shows the group's current state. The click handler toggles the group first, then reads
     * isExpanded back, so the icon and the listener get the new state.
     */
    override fun bind(holder: ChapterViewHolder, position: Int) {
        mHolder = WeakReference(holder)

        mIsChapterExpanded = group.isExpanded
        holder.updateTitle(initialData.title)
        holder.updateSubtitle(initialData.subtitle)
        holder.updateDescription(initialData.description, mIsChapterExpanded)
        holder.updateExpandIcon(mIsChapterExpanded)
        holder.updateFirstInStructureState(initialData.isFirstInStructure)
        holder.setOnOpenClickListener {
            group.onToggleExpanded()

            mIsChapterExpanded = group.isExpanded
            holder.updateDescription(
                description = initialData.description,
                isExpanded = mIsChapterExpanded,
            )
            holder.updateExpandIcon(mIsChapterExpanded)

            mExpandListener?.onChange(
                holder.itemView,
                id,
                mIsChapterExpanded,
            )
        }
    }

    /**
     * An empty payload list falls through to super, which ends in the full bind. Otherwise each
     * Payloads entry replaces the group and redraws the holder; entries of any other type are
     * ignored. The click listener is set again after the loop so that it toggles the group taken
     * from the payload.
     */
    override fun bind(holder: ChapterViewHolder, position: Int, payloadsList: MutableList<Any>) {
        mHolder = WeakReference(holder)

        if (payloadsList.isEmpty()) {
            super.bind(holder, position, payloadsList)
        } else {
            payloadsList.forEach {
                if (it is Payloads) {
                    group = it.group
                    mIsChapterExpanded = group.isExpanded

                    holder.updateTitle(it.title)
                    holder.updateSubtitle(it.subtitle)
                    holder.updateDescription(
                        description = it.description,
                        isExpanded = mIsChapterExpanded,
                    )
                    holder.updateExpandIcon(mIsChapterExpanded)
                    // Null means the first-in-structure flag did not change, so that view state is
                    // left untouched.
                    it.isFirstInStructure?.let { firstInStructure ->
                        holder.updateFirstInStructureState(firstInStructure)
                    }
                }
            }
            holder.setOnOpenClickListener {
                group.onToggleExpanded()

                mIsChapterExpanded = group.isExpanded
                holder.updateDescription(
                    description = null,
                    isExpanded = mIsChapterExpanded,
                )
                holder.updateExpandIcon(mIsChapterExpanded)

                mExpandListener?.onChange(
                    holder.itemView,
                    id,
                    mIsChapterExpanded,
                )
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        group = onToggleListener
    }

    fun setExpandStateListener(listener: IExpandListener?) {
        this.mExpandListener = listener
    }

    /**
     * onToggleExpanded flips the state, so it is called only when the two groups differ. If this
     * group is expanded and the target is collapsed, one toggle expands the target; if both are
     * expanded, nothing is called. Both items must already have their groups set.
     */
    fun applySettingsTo(chapter: StructureChapter) {
        if (group.isExpanded != chapter.group.isExpanded) {
            chapter.group.onToggleExpanded()
        }

        chapter.mIsChapterExpanded = mIsChapterExpanded
        chapter.mIsDescriptionExpanded = mIsDescriptionExpanded
    }

    /**
     * Called on the old item with the new one. A non-chapter item falls back to the default
     * payload.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem !is StructureChapter) {
            super.getChangePayload(newItem)
        } else {
            val newChapter = newItem
            Payloads(
                title = getTitlePayload(newChapter),
                subtitle = getSubtitlePayload(newChapter),
                description = getDescriptionPayload(newChapter),
                group = getExpandableGroupPayload(newChapter),
                expanded = newChapter.initialData.expanded,
                isFirstInStructure = getFirstInChapterPayload(newChapter),
            )
        }
    }

    private fun getTitlePayload(newChapter: StructureChapter): String {
        return newChapter.initialData.title
    }

    private fun getSubtitlePayload(newChapter: StructureChapter): ChapterSubtitle {
        return newChapter.initialData.subtitle
    }

    private fun getDescriptionPayload(newChapter: StructureChapter): String {
        return newChapter.initialData.description
    }

    private fun getExpandableGroupPayload(newChapter: StructureChapter): ExpandableGroup {
        return newChapter.group
    }

    /**
     * Sends a value only on change. Old true and new true gives null; old true and new false gives
     * false.
     */
    private fun getFirstInChapterPayload(newChapter: StructureChapter): Boolean? {
        val newFirst = newChapter.initialData.isFirstInStructure
        val oldFirst = this.initialData.isFirstInStructure

        return if (newFirst == oldFirst) null else newFirst
    }

    interface IExpandListener {
        /**
         * Called after each toggle with the item's view, its id and the state the group has after
         * toggling.
         */
        fun onChange(chapterView: View, chapterId: Long, isExpanded: Boolean)
    }

    private class Payloads(
        val title: String,
        val subtitle: ChapterSubtitle,
        val description: String,
        val group: ExpandableGroup,
        val expanded: Boolean,
        val isFirstInStructure: Boolean?,
    )

    /**
     * The id here is also the stable adapter id returned by getId.
     */
    data class Data(
        val id: Long,
        val title: String,
        val subtitle: ChapterSubtitle,
        val description: String,
        val expanded: Boolean,
        val isFirstInStructure: Boolean,
        val coursesCanBeOpened: Boolean,
        val canBeDownloaded: Boolean,
    )
}
