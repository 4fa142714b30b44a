/*
 * Property delegate that forwards every newly assigned loading progress value, null included, to
 * the use case's current progress presenter, and does nothing when no presenter is attached.
 */
package com.torleno.islearn.contentinfo.domain.launch

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LaunchContentProgressProperty(
    initialValue: LoadingProgressData?, private val useCase: LaunchContentUseCase
) : ObservableProperty<LoadingProgressData?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>, oldValue: LoadingProgressData?, newValue: LoadingProgressData?
    ) {
        useCase.progressPresenter?.updateProgress(newValue)
    }
}
