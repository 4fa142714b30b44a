/*
 * Lets callers use an ILearningPathInfoUseCase without waiting: each override starts the matching
 * call on the wrapped use case as a separate coroutine in the scope formed by the given context,
 * then returns at once. The decorator holds no state of its own. The context's dispatcher decides
 * the order in which queued calls run, and its job or handler receives any failure.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LearningPathInfoUseCaseAsyncDecorator(
    private val useCase: ILearningPathInfoUseCase,
    override val coroutineContext: CoroutineContext
) :
    ILearningPathInfoUseCase,
    CoroutineScope {

    override fun onOpen() {
        launch {
            useCase.onOpen()
        }
    }

    override fun onAssignClick() {
        launch {
            useCase.onAssignClick()
        }
    }

    override fun download() {
        launch {
            useCase.download()
        }
    }

    override fun stopDownload() {
        launch {
            useCase.stopDownload()
        }
    }

    override fun onDelete() {
        launch {
            useCase.onDelete()
        }
    }

    override fun download(chapterItem: CourseItem.ChapterItem) {
        launch {
            useCase.download(chapterItem)
        }
    }

    /**
     * Inside this method, the lambda-only `launch { }` resolves to the CoroutineScope builder, not
     * to this member, because the member overloads need a chapter item or a recommendation.
     */
    override fun launch(chapterItem: CourseItem.ChapterItem) {
        launch {
            useCase.launch(chapterItem)
        }
    }

    override fun launch(recommendation: LearningPathRecommendation) {
        launch {
            useCase.launch(recommendation)
        }
    }

    override fun stopOpenFile() {
        launch {
            useCase.stopOpenFile()
        }
    }

    override fun onForeground() {
        launch {
            useCase.onForeground()
        }
    }

    override fun logQuestionsListOpen() {
        launch {
            useCase.logQuestionsListOpen()
        }
    }

    override fun saveChapterExpandedStates(states: Map<Long, Boolean>) {
        launch {
            useCase.saveChapterExpandedStates(states)
        }
    }

    /**
     * Closing is also deferred, and this scope's context is not cancelled here.
     */
    override fun close() {
        launch {
            useCase.close()
        }
    }
}
