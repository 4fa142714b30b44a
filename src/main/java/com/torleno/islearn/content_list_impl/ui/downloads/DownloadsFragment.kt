/*
 * Wires the downloads screen to DownloadsViewModel. Taps on the list, toolbar, settings, menu and
 * delete button go to the view model, and slices of its state drive the adapter, the empty view,
 * the delete button and a confirmation dialog. The view model comes from the content list
 * component's factory and is scoped to this fragment. The only state the fragment keeps is the
 * delete dialog on screen, which is replaced whenever the dialog state changes and is dismissed
 * with the view.
 */
package com.torleno.islearn.content_list_impl.ui.downloads

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsState
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsViewModel
import com.torleno.islearn.content_list_impl.ui.downloads.adapter.DownloadsAdapter
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.FragmentDownloadsBinding

/**
 * The items stored offline, with their download progress; delete one, the selected or all of
 * them, and open the download settings.
 */
class DownloadsFragment : BaseFragment(R.layout.fragment_downloads) {

    /**
     * Keyed to this fragment, so it outlives a recreated view but not the fragment itself.
     */
    private val viewModel: DownloadsViewModel by lazy {
        ViewModelProvider(this, IContentListComponent.get().viewModelFactory)[DownloadsViewModel::class.java]
    }
    /**
     * Kept so that a new dialog state, or the end of the view, can close the dialog that is
     * showing.
     */
    private var mDeleteDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDownloadsBinding.bind(view)
        val adapter = DownloadsAdapter(viewModel::onLongClick, viewModel::onClick, viewModel::onLaunchClick)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter
        binding.toolbar.setTitle(CoreResR.string.downloads_tolbar_title)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        binding.settings.setOnClickListener { viewModel.onSettingsClick() }
        // The menu button starts delete-all rather than opening a menu.
        binding.menu.setOnClickListener { viewModel.onDeleteAllClick() }
        binding.deleteButton.setOnClickListener { viewModel.onDeleteSelectedClick() }
        // System back and the toolbar arrow both go to the same view model call.
        setOnBackPressedListener { viewModel.onBackPressed() }

        viewModel.state.render({ it.downloadedContent }) { adapter.submitList(it) }
        viewModel.state.render({ it.type }) { type ->
            binding.emptyContainer.isVisible = type == DownloadsState.Type.EMPTY
            // The delete-all button shows only with content; any other type hides it, and only
            // EMPTY shows the empty view.
            binding.menu.isVisible = type == DownloadsState.Type.CONTENT
        }
        viewModel.state.render({ it.isEmptyListImageEnable }) { binding.emptyListImage.isVisible = it }
        viewModel.state.render({ it.deleteButtonState }) { button ->
            binding.deleteButton.isVisible = button.isDeleteButtonVisible
            // For example, selectedCount 3 gives the delete string followed by "(3)".
            binding.deleteButton.text = "${getString(CoreResR.string.downloads_delete)} (${button.selectedCount})"
        }
        // null is delivered too and means no dialog. The old dialog is dismissed on every change,
        // so two dialogs never stack.
        viewModel.state.renderNullable({ it.deleteCourseDialogState }) { dialog ->
            mDeleteDialog?.dismiss()
            // Positive confirms. The negative button and cancelling by back or an outside tap both
            // report a dismissal.
            mDeleteDialog = dialog?.let {
                AlertDialog.Builder(requireContext())
                    .setMessage(CoreResR.string.delete_downloaded)
                    .setPositiveButton(CoreResR.string.downloads_delete) { _, _ -> viewModel.onDeleteConfirmed() }
                    .setNegativeButton(CoreResR.string.cancel) { _, _ -> viewModel.onDeleteDismissed() }
                    .setOnCancelListener { viewModel.onDeleteDismissed() }
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view and context it was built for.
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = DownloadsFragment()
    }
}
