/*
 * Renders a local PDF file with PDFView, keeping page, page count and password in
 * PdfViewerViewModel so each load() can reopen the document where it was. load() runs when the
 * view is created and again after a password is entered. A password error becomes an AskPassword
 * event, which opens a dialog; its answer is stored before loading again. The toolbar's download
 * item starts a save to the device, and the result comes back as an event handled by onEvent.
 */
package com.torleno.islearn.play.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.shockwave.pdfium.PdfPasswordException
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.R
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.getViewModel
import com.torleno.islearn.play.viewmodel.pdf.PdfViewerEvent
import java.io.File
import javax.inject.Inject

/**
 * A downloaded PDF document: its pages, its password when it has one, and its download to the
 * device.
 */
class PdfViewerFragment : BaseFragment(R.layout.fragment_pdf_viewer) {

    @Inject
    lateinit var permissionsSettings: PermissionsSettings

    @Inject
    lateinit var analyticsLogger: IAnalyticsLogger

    /**
     * Arguments supply the view data and the file path. The view data is cast directly, so the
     * fragment needs the arguments set by newInstance.
     */
    private val mViewModel by getViewModel(
        getDocumentViewData = { requireArguments().getSerializable(ARG_VIEW_DATA) as DocumentViewData },
        getSourcePath = { requireArguments().getString(ARG_FILE_PATH).orEmpty() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before load and download, which read analyticsLogger and
        // permissionsSettings.
        IPlayComponent.get().inject(this)
        setOnBackPressedListener { mViewModel.back() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.pdfViewToolbar).apply {
            title = mViewModel.CurrentState.documentViewData.title
            inflateMenu(R.menu.menu_pdf_viewer)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { mViewModel.back() }
            // Every menu click is reported as handled, whichever item it was.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_download) download()
                true
            }
        }
        mViewModel.event.viewObserveWith(::onEvent)
        // Runs on every view creation, so a recreated view reopens at the stored page with the
        // stored password.
        load()
    }

    private fun load() {
        val state = mViewModel.CurrentState
        val pdfView = requireView().findViewById<PDFView>(R.id.pdfView)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // documentUrl is opened as a local path. defaultPage restores the last page the view model
        // recorded, which is 0 on first open.
        pdfView.fromFile(File(state.documentUrl))
            .password(state.password)
            .defaultPage(state.currentPage)
            .onLoad {
                progressBar.visibility = View.GONE
                // The library passes the document's page count here.
                mViewModel.onLoaded(it)
            }
            .onPageChange { page, _ -> mViewModel.onPageChanged(page) }
            .onError { error ->
                progressBar.visibility = View.GONE
                // The view model decides from whether a password is already stored if this is a
                // first prompt or a wrong password.
                if (error is PdfPasswordException) {
                    mViewModel.onPasswordRequired()
                } else {
                    analyticsLogger.log(error)
                    // Both outcomes of the error dialog go back, so any other load failure closes
                    // the viewer.
                    ErrorDelegate(requireContext()).showErrorMessage(DomainError.UNKNOWN_ERROR, null, mViewModel::back, mViewModel::back)
                }
            }
            .linkHandler(CatchingLinkHandler(pdfView, analyticsLogger))
            .load()
    }

    private fun download() {
        permissionsSettings.isStoragePermissionRequested = true
        mViewModel.download()
    }

    private fun onEvent(event: PdfViewerEvent) {
        when (event) {
            is PdfViewerEvent.AskPassword -> askPassword(event.wrongPassword)
            is PdfViewerEvent.DownloadComplete -> Unit
            is PdfViewerEvent.DownloadError -> toast(com.torleno.islearn.coreres.R.string.unknown_error)
        }
    }

    private fun askPassword(wrongPassword: Boolean) {
        val content = layoutInflater.inflate(R.layout.lay_password_dialog, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.pdf_protected_file)
            .setView(content)
            .setCancelable(false)
            .create()
        if (wrongPassword) {
            // Set only after a wrong password, so the first prompt shows no error.
            content.findViewById<TextInputLayout>(R.id.passwordInputLayout).error = getString(R.string.pdf_input_password)
        }
        content.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dialog.dismiss()
            mViewModel.back()
        }
        content.findViewById<Button>(R.id.openButton).setOnClickListener {
            dialog.dismiss()
            // An empty field stores "", which still counts as a stored password, so a failure
            // after it asks again with the error shown.
            mViewModel.enterPassword(content.findViewById<TextInputEditText>(R.id.password).text?.toString().orEmpty())
            // The state is updated first, so load reads the new password back from it.
            load()
        }
        dialog.show()
    }

    companion object {
        private const val ARG_FILE_PATH = "file_path"
        private const val ARG_VIEW_DATA = "view_data"

        fun newInstance(filePath: String, viewData: DocumentViewData) = PdfViewerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FILE_PATH, filePath)
                putSerializable(ARG_VIEW_DATA, viewData)
            }
        }
    }
}
