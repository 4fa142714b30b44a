/*
 * Shows a list of actions in a swipeable bottom sheet whose data lives in a view model owned by
 * the fragment that calls show. show stores the actions, callback and dim flag there, then adds
 * the sheet to that fragment's child fragment manager. The sheet finds the same view model through
 * its parent fragment.
 */
package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.fragments.BaseBottomSheetDialogFragment

/**
 * A sheet of actions over the fragment that shows it; the chosen one goes to the callback that
 * fragment saved in [BaseActionsDialogViewModel], after the sheet closes.
 */
class BaseActionsDialog : BaseBottomSheetDialogFragment(R.layout.fragment_base_actions_dialog) {

    override val backgroundType = BackgroundType.WITH_SWIPE

    /**
     * This uses the same owner as show, so it reads the instance that show filled; the type
     * argument does not change which instance it is.
     */
    private val mViewModel: BaseActionsDialogViewModel<Any> by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!mViewModel.withDimBehind) dialog?.window?.setDimAmount(0f)
        view as RecyclerView
        view.adapter = BaseActionsAdapter<Any> { action ->
            dismiss()
            mViewModel.onSelect(action)
        }.apply { submitList(mViewModel.actions.value) }
    }

    companion object {
        private const val TAG = "BaseActionsDialog"

        fun <TAction : Any> show(
            fragment: Fragment,
            actions: List<Action<TAction>>,
            withDimBehind: Boolean = true,
            onSelect: (TAction) -> Unit,
        ) {
            val viewModel: BaseActionsDialogViewModel<TAction> by fragment.viewModels()
            viewModel.save(actions, onSelect, withDimBehind)
            BaseActionsDialog().show(fragment.childFragmentManager, TAG)
        }
    }
}
