/*
 * Turns each use-case call into a fire-and-forget coroutine. The decorator is its own
 * CoroutineScope over the supplied context, so callers return at once while the wrapped use case
 * runs later on that context's dispatcher.
 */
package com.torleno.islearn.contentinfo.domain.course

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Forwards every call to the wrapped use case in a new coroutine of the given context.
class CourseInfoUseCaseAsyncDecorator(
    private val useCase: ICourseInfoUseCase,
    override val coroutineContext: CoroutineContext
) : ICourseInfoUseCase, CoroutineScope {

    override fun onOpen() {
        launch { useCase.onOpen() }
    }

    override fun launch() {
        // The lambda argument makes this call resolve to the CoroutineScope.launch extension, not
        // a recursive call to this no-argument member.
        launch { useCase.launch() }
    }

    override fun download() {
        launch { useCase.download() }
    }

    override fun stopDownload() {
        launch { useCase.stopDownload() }
    }

    override fun delete() {
        launch { useCase.delete() }
    }

    override fun onForeground() {
        launch { useCase.onForeground() }
    }

    override fun close() {
        launch { useCase.close() }
    }
}
