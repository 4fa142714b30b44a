/*
 * Progress-aware view model contract for opening OpenUrlData or a file URL, and for toggling
 * whether opening in a browser is offered.
 */
package com.torleno.islearn.play.presenters.interfaces

import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.corecontentui.ui.legacy.IProgressViewModel

interface IUrlViewModel : IProgressViewModel {
    fun openUrl(openUrlData: OpenUrlData)
    fun openFile(url: String)
    fun setOpenInBrowserAvailable(isAvailable: Boolean)
}
