/*
 * Fragment helpers shared by messaging screens: an action picker, a confirm-or-cancel dialog, and
 * an observer for a decision view model's events. showActions and showDecision build an
 * AlertDialog, show it at once and return it. In showActions the tapped index selects the Action,
 * so the second row calls onSelect with actions[1].action. observeDecision calls onClose for Close
 * and shows one toast for each other known event, tied to the given owner's lifecycle.
 */
package com.torleno.islearn.feature_messaging_impl.ui.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionDialogEvent
import com.torleno.islearn.feature_messaging_impl.presentation.common.BaseDecisionDialogViewModel
import com.torleno.islearn.feature_messaging_res.R

/** A menu of [actions]; the one chosen goes to [onSelect]. */
internal fun <T : Any> Fragment.showActions(actions: List<Action<T>>, onSelect: (T) -> Unit): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setItems(actions.map { getString(it.title) }.toTypedArray()) { _, index -> onSelect(actions[index].action) }
        .show()

/** Asks to confirm an action on a chat; [onConfirm] runs it. */
internal fun Fragment.showDecision(@StringRes title: Int, @StringRes description: Int, @StringRes action: Int, onConfirm: () -> Unit): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(description)
        .setPositiveButton(action) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.Messaging_Dialog_ExcludeMember_Cancel, null)
        .show()

/** Tells of what came of a decision dialog's action. */
internal fun Fragment.observeDecision(viewModel: BaseDecisionDialogViewModel, owner: LifecycleOwner, onClose: () -> Unit = {}) =
    viewModel.event.observe(owner) { event ->
        when (event) {
            // The only event that calls onClose. The default onClose does nothing, so the caller
            // decides what closing means.
            ActionDialogEvent.Close -> onClose()
            ActionDialogEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
            ActionDialogEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
            ActionDialogEvent.ShowMemberExcludeSuccess -> toast(R.string.Messaging_Dialog_ExcludeMember_SuccessMessage)
            ActionDialogEvent.ShowDeleteChatSuccess -> toast(R.string.Messaging_Dialog_DeleteChat_SuccessMessage)
            ActionDialogEvent.ShowSetOwnerSuccess -> toast(R.string.Messaging_Dialog_SetOwner_SuccessMessage)
            // A null event does nothing.
            null -> Unit
        }
    }
