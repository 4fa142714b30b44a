package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Fills the shown employee's bar over a few seconds, then runs the end action (the gallery's next
 * employee). It can be paused and resumed where it stood.
 */
@FeatureScope
class ProgressAutoScroller @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val progressItemMapper: ProgressItemMapper,
) {

    data class Data(
        val currentIndex: Int,
        val itemsCount: Int,
    )

    private val mItems = MutableStateFlow<List<ProgressItem>>(emptyList())
    val items: Flow<List<ProgressItem>> = mItems.asStateFlow()

    private var mDataProvider: () -> Data = { Data(currentIndex = 0, itemsCount = 0) }
    private var mProgress = 0
    private var mJob: Job? = null

    /**
     * Where the gallery stands, read at each step.
     */
    fun setDataProvider(provider: () -> Data) {
        mDataProvider = provider
    }

    fun startWithEndAction(shouldResetPreviousProgress: Boolean, endAction: () -> Unit) {
        mJob?.cancel()
        if (shouldResetPreviousProgress) mProgress = 0
        mJob = coroutineScope.launch {
            while (mProgress < MAX_PROGRESS) {
                publish()
                delay(STEP_MILLIS)
                mProgress += STEP
            }
            publish()
            endAction()
        }
    }

    /**
     * Pauses, keeping the progress made.
     */
    fun stop() {
        mJob?.cancel()
        publish()
    }

    fun cancel() {
        mJob?.cancel()
        mProgress = 0
        mItems.value = emptyList()
    }

    private fun publish() {
        val data = mDataProvider()
        mItems.value = progressItemMapper.map(data.itemsCount, data.currentIndex, mProgress.coerceAtMost(MAX_PROGRESS))
    }

    private companion object {
        const val MAX_PROGRESS = 100
        const val STEP = 2

        /**
         * 50 steps of 2: five seconds an employee.
         */
        const val STEP_MILLIS = 100L
    }
}
