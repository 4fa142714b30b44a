/*
 * Turns a flat list of learning path entries into chapters for the screen, attaching each
 * following activity to the most recently built chapter. Entries holding a chapter start a new
 * StructureChapter; entries holding a chapter item become either a training row wired to
 * OpenTrainingUseCase or a regular row whose launch, download and error actions go back through
 * ChapterItemActionsListener. Only the chapters are returned; activity rows are added to each
 * chapter's group.
 */
package com.torleno.islearn.contentinfo.tools

import com.torleno.islearn.contentinfo.domain.learningPath.ILearningPathInfoUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathItemObservable
import com.torleno.islearn.contentinfo.domain.learningPath.OpenTrainingUseCase
import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterItemMapper
import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterMapper
import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterTrainingItemMapper
import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter
import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapterItem
import com.torleno.islearn.contentinfo.ui.learningPath.trainingItem.StructureChapterTrainingItem
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.xwray.groupie.ExpandableGroup

/**
 * Implement [ILearningPathStructureMapper]
 */
class LearningPathStructureMapper(
    private val infoUseCase: ILearningPathInfoUseCase,
    private val openTrainingUseCase: OpenTrainingUseCase,
    private val chapterMapper: IChapterMapper,
    private val chapterItemMapper: IChapterItemMapper,
    private val chapterTrainingItemMapper: IChapterTrainingItemMapper,
    private val typeNameProvider: ITypeNameProvider,
    private val errorHandler: (LaunchError) -> Unit
) : ILearningPathStructureMapper {

    override fun map(items: List<LearningPathItemObservable>): List<StructureChapter> {
        val structure = mutableListOf<StructureChapter>()
        var lastChapter: StructureChapter? = null

        // Stays false until the first chapter is built, so chapterMapper gets true for the first
        // chapter only; with chapters at indices 0 and 3, the first gets true and the second
        // false.
        var ifFirstChapter = false

        items.forEachIndexed { ind, plain ->
            val number = ind + 1
            // An entry with a chapter takes this branch even if it also holds a chapter item,
            // because the block returns Unit and the elvis branch is skipped.
            plain.chapter?.let { chapter ->
                lastChapter = StructureChapter(
                    chapterMapper.map(chapter, !ifFirstChapter)
                ).apply {
                    ExpandableGroup(this, chapter.isExpanded)
                }
                structure.add(lastChapter!!)
                if (!ifFirstChapter) {
                    ifFirstChapter = true
                }
            } ?: plain.chapterItem?.let { chapterItem ->
                // Элемент последний в главе, если за ним идет новая глава или список закончился
                val isLastInChapter = if (number == items.size) {
                    true
                } else {
                    items.getOrNull(number)?.chapter != null
                }

                // Training activities get their own row type, and their mapper may return null, in
                // which case no row is made.
                val item = if (chapterItem.userContentItem.type == ContentItemType.training) {
                    chapterTrainingItemMapper.map(chapterItem, isLastInChapter)
                        ?.let { state ->
                            StructureChapterTrainingItem(state) { trainingId, registrationId ->
                                openTrainingUseCase.invoke(trainingId, registrationId)
                            }
                        }
                } else {
                    StructureChapterItem(
                        chapterItemMapper.map(chapterItem, isLastInChapter),
                        typeNameProvider
                    ).apply {
                        // The listener keeps this chapter item so launch and download act on it
                        // later.
                        actionsListener = ChapterItemActionsListener(chapterItem)
                        // Copied from the current chapter; null if no chapter has been seen yet.
                        learningPath = lastChapter?.learningPath
                    }
                }
                // Rows that come before any chapter, or null training rows, are dropped.
                item?.let { lastChapter?.group?.add(it) }
            }
        }

        return structure
    }

    /**
     * Обеспечивает обратную связь со вспомогательными операциями с учебными активностями простой структуры
     */
    private inner class ChapterItemActionsListener(
        private val chapterItem: CourseItem.ChapterItem
    ) : StructureChapterItem.IActionsListener {

        /**
         * Launch goes to the info use case with the stored chapter item.
         */
        override fun onLaunch() {
            infoUseCase.launch(chapterItem)
        }

        /**
         * Errors are handed to the errorHandler given to the mapper.
         */
        override fun showError(error: LaunchError) {
            errorHandler(error)
        }

        override fun onDownload() {
            infoUseCase.download(chapterItem)
        }
    }
}
