/*
 * Shows one chapter header of a learning path as an expandable Groupie item whose children live in
 * an ExpandableGroup. The group must be set through setExpandableGroup before any bind, because
 * bind and the click handler read the lateinit group. A full bind fills the ChapterViewHolder from
 * initialData. During a diff, getChangePayload packs the newer item's values into Payloads, and
 * the payload bind applies them to the existing holder and adopts the newer item's group. Each
 * bind installs a click handler that toggles the group, refreshes the description and icon, and
 * reports the new state to the expand listener.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.view.View
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.chapter.ChapterSubtitle
import com.torleno.islearn.coreutils.weak_2
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import java.lang.ref.WeakReference

/**
 * The Data given at construction is never replaced; later content reaches the holder only as
 * payloads, so initialData keeps describing the item as first built.
 */
class StructureChapter(
    private val initialData: Data,
) : Item<ChapterViewHolder>(), ExpandableItem {

    /**
     * Carries values taken from the newer item during a diff; isFirstInStructure is null when that
     * flag did not change.
     */
    private class Payloads(
        val title: String,
        val subtitle: ChapterSubtitle,
        val description: String,
        val group: ExpandableGroup,
        val expanded: Boolean,
        val isFirstInStructure: Boolean?,
    )

    data class Data(
        val id: Long,
        val title: String,
        val subtitle: ChapterSubtitle,
        val description: String,
        val expanded: Boolean,
        val isFirstInStructure: Boolean,
    )

    interface ILearningPath {
        val coursesCanBeOpened: Boolean
        val canBeDownloaded: Boolean
    }

    interface IExpandListener {
        fun onChange(chapterView: View, chapterId: Long, isExpanded: Boolean)
    }

    /**
     * Groupie uses this id to match old and new items when diffing, so two chapters with equal ids
     * count as the same row.
     */
    override fun getId(): Long {
        return initialData.id
    }

    override fun getLayout(): Int {
        return R.layout.item_learning_path_chapter
    }

    override fun createViewHolder(itemView: View): ChapterViewHolder {
        return ChapterViewHolder(itemView)
    }

    /**
     * Groupie fills this when the item becomes the header of an ExpandableGroup; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var group: ExpandableGroup
        private set

    private var mExpandListener: IExpandListener? = null

    // cached expand state of [group]
    private var mIsChapterExpanded: Boolean = false

    private var mIsDescriptionExpanded: Boolean = false

    /**
     * Never null for callers, since the decorator answers false until updateLearningPath supplies
     * a source.
     */
    val learningPath: ILearningPath get() = mLearningPathDecorator

    private val mLearningPathDecorator: LearningPathNullSafetyDecorator =
        LearningPathNullSafetyDecorator()

    private var mHolder: WeakReference<ChapterViewHolder?> = WeakReference<ChapterViewHolder?>(null)

    /**
     * Reads the group's live state rather than initialData.expanded, so a chapter the user opened
     * stays open across rebinds.
     */
    override fun bind(holder: ChapterViewHolder, position: Int) {
        mHolder = weak_2(holder)
        mIsChapterExpanded = group.isExpanded

        with(holder) {
            updateTitle(
                title = initialData.title,
            )

            updateSubtitle(
                subtitle = initialData.subtitle,
            )

            updateDescription(
                descriptionEndAdapterPosition = initialData.description,
                isChapterExpanded = mIsChapterExpanded,
            )

            updateExpandIcon(
                isChapterExpanded = mIsChapterExpanded,
            )

            updateFirstInStructureState(
                newState = initialData.isFirstInStructure,
            )

            // The handler reads group at click time, so if a later payload bind swaps in another
            // group, that group is the one toggled.
            setOnOpenClickListener {
                group.onToggleExpanded()
                mIsChapterExpanded = group.isExpanded

                updateDescription(
                    descriptionEndAdapterPosition = initialData.description,
                    isChapterExpanded = mIsChapterExpanded,
                )
                updateExpandIcon(mIsChapterExpanded)

                mExpandListener?.onChange(
                    chapterView = holder.itemView,
                    chapterId = id,
                    isExpanded = mIsChapterExpanded,
                )
            }
        }
    }

    override fun bind(holder: ChapterViewHolder, position: Int, payloadsList: MutableList<Any?>) {
        mHolder = weak_2(holder)

        // An empty list means a full bind, which the base class routes to the two-argument bind.
        if (payloadsList.isEmpty()) {
            // no payloads: full rebind
            super.bind(holder, position, payloadsList)
            return
        }

        for (payload in payloadsList) {
            if (payload is Payloads) {
                holder.updateTitle(
                    title = payload.title,
                )

                holder.updateSubtitle(
                    subtitle = payload.subtitle,
                )

                holder.updateDescription(
                    descriptionEndAdapterPosition = payload.description,
                    isChapterExpanded = payload.group.isExpanded,
                )

                // Null means the flag is unchanged, so the view keeps its current
                // first-in-structure state.
                if (payload.isFirstInStructure != null) {
                    holder.updateFirstInStructureState(
                        newState = payload.isFirstInStructure,
                )
                }

                // Adopting the newer item's group makes later clicks toggle the group the adapter
                // now shows; the cached state is then re-read from it.
                group = payload.group

                this.mIsChapterExpanded = group.isExpanded
                holder.updateExpandIcon(mIsChapterExpanded)
            }
        }

        // Installed after the payload loop so the handler captures this holder; unlike the full
        // bind it passes no description text.
        holder.setOnOpenClickListener {
            group.onToggleExpanded()
            mIsChapterExpanded = group.isExpanded

            // [null] leaves the description text untouched
            holder.updateDescription(
                descriptionEndAdapterPosition = null,
                isChapterExpanded = mIsChapterExpanded,
            )
            holder.updateExpandIcon(mIsChapterExpanded)

            mExpandListener?.onChange(
                chapterView = holder.itemView,
                chapterId = id,
                isExpanded = mIsChapterExpanded,
            )
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        group = onToggleListener
    }

    public fun setExpandStateListener(listener: IExpandListener?) {
        mExpandListener = listener
    }

    /**
     * Copies this chapter's state onto a replacement item and toggles the other group only when
     * the two states differ, so a second call changes nothing. Both items must already have their
     * groups set.
     */
    fun applySettingsTo(chapter: StructureChapter) {
        if (group.isExpanded != chapter.group.isExpanded) {
            chapter.group.onToggleExpanded()
        }

        chapter.mIsChapterExpanded = mIsChapterExpanded
        chapter.mIsDescriptionExpanded = mIsDescriptionExpanded
    }

    fun updateLearningPath(learningPath: ILearningPath) {
        mLearningPathDecorator.sourceLearningPath = learningPath
    }

    /**
     * A non-null result lets the adapter use the payload bind instead of a full rebind. For
     * example, an old flag of true and a new flag of false give Payloads with isFirstInStructure =
     * false, while equal flags give null there.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is StructureChapter) {
            return super.getChangePayload(newItem)
        } else {
            val newTitle = getTitlePayload(newChapter = newItem)

            val newSubtitle = getSubtitlePayload(newChapter = newItem)

            val newDescription = getDescriptionPayload(newChapter = newItem)

            val newExpandableGroup = getExpandableGroupPayload(newChapter = newItem)

            val newFirstInChapterState = getFirstInChapterPayload(
                newChapter = newItem,
            )

            return Payloads(
                title = newTitle,
                subtitle = newSubtitle,
                description = newDescription,
                group = newExpandableGroup,
                expanded = newItem.initialData.expanded,
                isFirstInStructure = newFirstInChapterState,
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
     * Compares this item's flag with the newer item's, so only a real change is sent on.
     */
    private fun getFirstInChapterPayload(newChapter: StructureChapter): Boolean? {
        if (newChapter.initialData.isFirstInStructure == initialData.isFirstInStructure) {
            return null
        } else {
            return newChapter.initialData.isFirstInStructure
        }
    }

    /**
     * Null Object wrapper around [ILearningPath]: every flag is `false`
     * until a source learning path is set.
     */
    private class LearningPathNullSafetyDecorator : ILearningPath {
        var sourceLearningPath: ILearningPath? = null

        override val coursesCanBeOpened: Boolean
            get() = sourceLearningPath?.coursesCanBeOpened ?: false

        override val canBeDownloaded: Boolean
            get() = sourceLearningPath?.canBeDownloaded ?: false
    }
}
