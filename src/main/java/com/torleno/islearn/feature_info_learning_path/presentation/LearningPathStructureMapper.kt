/*
 * Turns a flat, ordered list of learning path entries into Groupie items for the structure screen.
 * Each chapter entry becomes a StructureChapter header at top level. Each item entry after it is
 * nested inside that chapter's group until the next chapter appears. Training items open through
 * OpenTrainingUseCase, and other items report actions through the listener passed to map.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils
import com.torleno.islearn.feature_info_learning_path.domain.LearningPathItem
import com.torleno.islearn.feature_info_learning_path.domain.OpenTrainingUseCase
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterItemMapper
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterMapper
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterTrainingItemMapper
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapter
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapterItem
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapterTrainingItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import javax.inject.Inject

class LearningPathStructureMapper @Inject constructor(
    private val openTrainingUseCase: OpenTrainingUseCase,
    private val chapterMapper: ChapterMapper,
    private val chapterItemMapper: ChapterItemMapper,
    private val chapterTrainingItemMapper: ChapterTrainingItemMapper,
    private val typeNameProvider: ITypeNameProvider,
    private val trainingTypeUtils: ITrainingTypeUtils
) {

    fun map(
        items: List<LearningPathItem>,
        actionListener: StructureChapterItem.IActionsListener
    ): List<Item<out GroupieViewHolder>> {
        val result = mutableListOf<Item<out GroupieViewHolder>>()
        // This is the chapter that owns the entries that follow. It stays null until the first
        // chapter entry, so items that come before any chapter land at top level.
        var currentChapter: StructureChapter? = null
        // Only the first chapter entry in the list gets isFirstChapter = true.
        var chapterMapped = false

        for ((index, item) in items.withIndex()) {
            // An entry with both chapter and chapterItem is handled only as a chapter, and an
            // entry with neither is skipped.
            when {
                item.chapter != null -> {
                    currentChapter = StructureChapter(
                        chapterMapper.map(
                            chapter = item.chapter,
                            isFirstChapter = !chapterMapped,
                            chapterItem = item
                        )
                    ).apply {
                        // Created for its side effect of binding the chapter to an expandable group
                        ExpandableGroup(this, item.chapter.isExpanded)
                        result.add(this)
                    }

                    chapterMapped = true
                }
                item.chapterItem != null -> {
                    // An item counts as last if it ends the list or the next entry is a chapter.
                    // For entries [chapter A, item 1, item 2, chapter B, item 3], item 2 is last
                    // because chapter B follows it, and item 3 is last because it ends the list;
                    // item 1 is not.
                    val isLast = index + 1 == items.size || items.getOrNull(index + 1)?.chapter != null
                    val structureItem: Item<out GroupieViewHolder>? = when (item.chapterItem.userContentItem.type) {
                        ContentItemType.TRAINING -> {
                            // When the training mapper returns null, the structureItem is null and
                            // the null check below drops the entry entirely.
                            chapterTrainingItemMapper.map(item.chapterItem, isLast)?.let {
                                StructureChapterTrainingItem(
                                    state = it,
                                    trainingTypeUtils = trainingTypeUtils,
                                    onOpenTraining = { trainingId, registrationId ->
                                        openTrainingUseCase.invoke(trainingId.value, registrationId?.value)
                                    },
                                )
                            }
                        }
                        else -> StructureChapterItem(
                            data = chapterItemMapper.map(item.chapterItem, isLast, item),
                            typeNameProvider = typeNameProvider,
                            actionsListener = actionListener,
                            loadingState = item.chapterItem.getLoadingState()
                        )
                    }

                    if (structureItem != null) {
                        // Items go to the current chapter's group when there is one, and to the
                        // top-level list otherwise.
                        if (currentChapter == null) {
                            result.add(structureItem)
                        } else {
                            currentChapter.group.add(structureItem)
                        }
                    }
                }
            }
        }

        // Only top-level entries are in this list; chapter children live inside their chapter's
        // group.
        return result
    }
}
