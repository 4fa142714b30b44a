/*
 * Hosts the PDF viewer: on creation it reads the file path from the screen this activity was
 * opened with and places a PdfViewerFragment for it in the layout's container, tagged for lookup.
 */
package com.torleno.islearn.play.ui.activities

import android.os.Bundle

import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.play.R
import com.torleno.islearn.play.navigation.screens.ScreenPdfViewer
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment

class PdfViewerActivity : CompositeActivity(R.layout.activity_pdf_viewer){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFragment(getScreen<ScreenPdfViewer>().filePath)
    }

    private fun openFragment(filePath: String) {
        // Skips when the tagged fragment already exists, as after recreation, so no second viewer
        // is stacked over the restored one.
        if (supportFragmentManager.findFragmentByTag(PDF_VIEWER_FRAGMENT_TAG) != null) return
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.pdfFragmentContainer, PdfViewerFragment.newInstance(filePath), PDF_VIEWER_FRAGMENT_TAG)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val PDF_VIEWER_FRAGMENT_TAG = "pdf_viewer_fragment"
    }
}
