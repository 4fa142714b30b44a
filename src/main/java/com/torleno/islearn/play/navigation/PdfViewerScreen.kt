/*
 * Navigation target that opens a PDF viewer fragment for a file path and its document view data,
 * through the fragment factory of IAppFragmentScreen.
 */
package com.torleno.islearn.play.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment

data class PdfViewerScreen(
    val filePath: String,
    val viewData: DocumentViewData
) : IAppFragmentScreen {

    /**
     * Each call of the returned lambda creates a new PdfViewerFragment from this screen's current
     * filePath and viewData.
     */
    override val fragmentFactory: () -> Fragment
        get() = { PdfViewerFragment.newInstance(filePath, viewData) }

}
