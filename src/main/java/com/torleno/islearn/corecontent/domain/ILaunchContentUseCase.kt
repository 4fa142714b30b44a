package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Opens an item in its player, or asks the catalog for it first; the screens watch its progress and
 * events.
 */
interface ILaunchContentUseCase {
    val isLoading: Flow<Boolean>
    fun getLoadingProgress(): StateFlow<LoadingProgressData?>
    fun getLaunchEvent(): SharedFlow<LaunchEvent>
    fun launchContent(getContentInfo: () -> ContentLaunchInfo)
    fun cancelContentLaunching()
}
