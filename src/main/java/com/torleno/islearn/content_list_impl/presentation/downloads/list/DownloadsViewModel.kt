/*
 * Holds the downloads list state: init collects the stored-content flow in viewModelScope and
 * rebuilds every row through DownloadsMapper on each emission, and the handlers switch between
 * browsing and a selection mode. Screen type, row selection marks and the confirmation's id set
 * share one state changed through modifyState, so a selection survives later list emissions.
 * Deleting takes the ids from the confirmation, closes it and ends selection, then runs the
 * deletion in a coroutine.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.content_list_impl.domain.downloads.DeleteAllUseCase
import com.torleno.islearn.content_list_impl.domain.downloads.GetDownloadedContentFlowUseCase
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.navigation.IDownloadsNavigator
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The downloads screen: the items stored offline with their progress; a long press starts
 * selecting, and the selected or all copies are deleted after a confirmation.
 */
class DownloadsViewModel @Inject constructor(
    private val downloadsMapper: DownloadsMapper,
    private val navigator: IDownloadsNavigator,
    private val contentListNavigator: IContentListNavigator,
    private val deleteAllUseCase: DeleteAllUseCase,
    emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val launchContentUseCase: ILaunchContentUseCase,
    getDownloadedContentFlow: GetDownloadedContentFlowUseCase,
    initialState: DownloadsState,
) : SingleStateViewModel<DownloadsState, Unit>(
    initialState.copy(isEmptyListImageEnable = emptyListImageFeatureToggle.isEnabled())
) {

    /**
     * The state is read once per emission, before the rows are mapped, so marks follow the
     * selection at that moment; the type is read again inside modifyState.
     */
    init {
        getDownloadedContentFlow()
            .onEach { items ->
                val state = CurrentState
                val content = items.map { item ->
                    val selection = when {
                        state.type != DownloadsState.Type.SELECTION -> DownloadedContent.Selection.DISABLE
                        item.id in state.selectedContentIds -> DownloadedContent.Selection.SELECTED
                        else -> DownloadedContent.Selection.UNSELECTED
                    }
                    downloadsMapper.map(item, selection)
                }
                modifyState {
                    copy(
                        downloadedContent = content,
                        type = when {
                            // An empty list wins over selection mode, so losing the last rows ends
                            // selection; otherwise selection mode is kept and any other type
                            // becomes CONTENT.
                            content.isEmpty() -> DownloadsState.Type.EMPTY
                            type == DownloadsState.Type.SELECTION -> DownloadsState.Type.SELECTION
                            else -> DownloadsState.Type.CONTENT
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onClick(content: DownloadedContent) {
        if (CurrentState.type == DownloadsState.Type.SELECTION) {
            // In selection mode a click flips only the clicked row's mark and leaves the others as
            // they are.
            setSelection { if (it.contentId == content.contentId) it.selection.switch() else it.selection }
        } else {
            contentListNavigator.openContentInfo(content.contentType, content.contentId, content.contentUid, isFromCatalog = false)
        }
    }

    fun onLongClick(contentId: Long) {
        // Only the CONTENT screen starts selection; a long press on an empty screen or during
        // selection is ignored. The pressed row becomes SELECTED and every other row UNSELECTED.
        if (CurrentState.type != DownloadsState.Type.CONTENT) return
        modifyState { copy(type = DownloadsState.Type.SELECTION) }
        setSelection {
            if (it.contentId == contentId) DownloadedContent.Selection.SELECTED else DownloadedContent.Selection.UNSELECTED
        }
    }

    fun onLaunchClick(content: DownloadedContent) {
        launchContentUseCase.launchContent {
            ContentLaunchInfo(content.contentId, null, fromCatalog = false, needToSync = false, learningPathId = null, answerId = null)
        }
    }

    fun onDeleteSelectedClick() {
        // onDeleteConfirmed deletes the ids stored in the dialog here rather than reading the
        // selection again.
        modifyState { copy(deleteCourseDialogState = DeleteCourseDialogState(selectedContentIds)) }
    }

    fun onDeleteAllClick() {
        if (CurrentState.downloadedContent.isEmpty()) return
        // Every listed row's id, collected into a set; the early return keeps an empty list from
        // opening the confirmation.
        modifyState { copy(deleteCourseDialogState = DeleteCourseDialogState(downloadedContent.map { it.contentId }.toSet())) }
    }

    fun onDeleteConfirmed() {
        // The ids are read before the dialog is cleared, since clearing drops them; with no dialog
        // open nothing happens.
        val ids = CurrentState.deleteCourseDialogState?.contentIds ?: return
        modifyState { copy(deleteCourseDialogState = null) }
        finishSelection()
        // The deletion runs in viewModelScope; in this class rows leave the list only when the
        // content flow emits again.
        viewModelScope.launch { deleteAllUseCase(ids) }
    }

    fun onDeleteDismissed() {
        modifyState { copy(deleteCourseDialogState = null) }
    }

    fun onSettingsClick() = navigator.openDownloadSettings()

    fun onBackPressed() {
        if (CurrentState.type == DownloadsState.Type.SELECTION) {
            finishSelection()
        } else {
            navigator.back()
        }
    }

    private fun finishSelection() {
        // Returns to EMPTY or CONTENT by the current row count, then clears every row's mark to
        // DISABLE.
        modifyState { copy(type = if (downloadedContent.isEmpty()) DownloadsState.Type.EMPTY else DownloadsState.Type.CONTENT) }
        setSelection { DownloadedContent.Selection.DISABLE }
    }

    private fun setSelection(selection: (DownloadedContent) -> DownloadedContent.Selection) {
        modifyState { copy(downloadedContent = downloadedContent.map { it.copy(selection = selection(it)) }) }
    }
}
