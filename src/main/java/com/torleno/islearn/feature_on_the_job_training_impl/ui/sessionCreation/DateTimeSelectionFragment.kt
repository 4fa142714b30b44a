/*
 * The date-and-time step of session creation. The user chooses the now mode or the planned mode;
 * in planned mode they set a date, a time and a duration through the dialogs in DateTimeDialogs,
 * and each result goes to the store as a DateTime action. Each click reads the store's
 * currentState to decide the value the dialog opens on. A subscription to the dateTime part of the
 * state redraws the mode marks, the warning and the planned rows. The injected formatter is used
 * both for the row labels and for the duration dialog.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentDateTimeSelectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.LayValueItemBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.DateTimeState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * The step that says when the session is held: now, or planned for a date, a time and a number of
 * hours.
 */
class DateTimeSelectionFragment : BaseFragment(R.layout.fragment_date_time_selection) {

    /**
     * Set during onCreate by DateTimeSelectionFragment_MembersInjector through the component; it
     * is lateinit, so any use before then throws.
     */
    @Inject
    lateinit var formatter: DateTimeFormatter

    private val mBinding by viewBindings(FragmentDateTimeSelectionBinding::bind)
    private val mStore by sessionCreationStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated, because the render block and the duration
        // click both read formatter.
        IOnTheJobTrainingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mStore.accept(SessionCreationAction.Back) }
        // Whether the now row appears is read once, when the view is created; it is not taken from
        // the state flow, so it is not redrawn later.
        mBinding.itemNowMode.isVisible(mStore.isNowModeAvailable)
        mBinding.itemNowMode.title.setText(TrainingR.string.on_the_job_training_selection_now_mode)
        mBinding.itemNowMode.value.setText(TrainingR.string.on_the_job_training_selection_now_mode_description)
        // A mode row only sends SelectMode; its selected mark changes when the state comes back
        // through the subscription below.
        mBinding.itemNowMode.root.setOnClickListener { mStore.accept(SessionCreationAction.DateTime.SelectMode(DateTimeState.Mode.NOW)) }
        mBinding.itemPlannedMode.title.setText(TrainingR.string.on_the_job_training_selection_planned_mode)
        mBinding.itemPlannedMode.value.setText(TrainingR.string.on_the_job_training_selection_planned_mode_description)
        mBinding.itemPlannedMode.root.setOnClickListener { mStore.accept(SessionCreationAction.DateTime.SelectMode(DateTimeState.Mode.PLANNED)) }
        // Only the text is set here; whether the warning shows depends on isModeWarningVisible in
        // the state.
        mBinding.itemModeWarning.text.setText(TrainingR.string.on_the_job_training_mode_selection_error)
        mBinding.dateItem.title.setText(TrainingR.string.on_the_job_training_selection_date)
        mBinding.timeItem.title.setText(TrainingR.string.on_the_job_training_selection_time)
        mBinding.durationItem.title.setText(TrainingR.string.on_the_job_training_selection_duration)
        // Date, time and duration are values rather than choices, so their selection icons are
        // hidden once, and setSelected is never called on these rows.
        listOf(mBinding.dateItem, mBinding.timeItem, mBinding.durationItem).forEach { it.selectedIcon.isVisible = false }
        mBinding.dateItem.root.setOnClickListener {
            // The dialog opens on the date held in currentState at the moment of the click, so a
            // second click starts from the date picked the first time.
            pickDate(mStore.currentState.dateTime.date) { mStore.accept(SessionCreationAction.DateTime.SetDate(it)) }
        }
        mBinding.timeItem.root.setOnClickListener {
            pickTime(mStore.currentState.dateTime.time) { mStore.accept(SessionCreationAction.DateTime.SetTime(it)) }
        }
        mBinding.durationItem.root.setOnClickListener {
            // The formatter is passed in so that the picker labels match the duration text shown
            // in the row.
            pickDuration(mStore.currentState.dateTime.duration, formatter) { mStore.accept(SessionCreationAction.DateTime.SetDuration(it)) }
        }
        mBinding.nextButton.setOnClickListener { mStore.accept(SessionCreationAction.Next) }
        // Redraws only when the dateTime part of the state changes; changes in other steps are
        // skipped.
        mStore.state.map { it.dateTime }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            mBinding.itemNowMode.setSelected(state.mode == DateTimeState.Mode.NOW)
            mBinding.itemPlannedMode.setSelected(state.mode == DateTimeState.Mode.PLANNED)
            mBinding.itemModeWarning.root.isVisible = state.isModeWarningVisible
            // The date, time and duration rows show only in planned mode; their labels are still
            // updated in now mode, while they are hidden.
            mBinding.dateTimeLayout.isVisible = state.mode == DateTimeState.Mode.PLANNED
            mBinding.dateItem.value.text = formatter.date(state.date)
            mBinding.timeItem.value.text = formatter.time(state.time)
            mBinding.durationItem.value.text = formatter.duration(state.duration)
        }
    }

    /**
     * Shows or hides the whole row by its root view.
     */
    private fun LayValueItemBinding.isVisible(isVisible: Boolean) {
        root.isVisible = isVisible
    }

    /**
     * Swaps the row's icon between selected and unselected; the icon itself stays visible.
     */
    private fun LayValueItemBinding.setSelected(isSelected: Boolean) {
        selectedIcon.setImageResource(if (isSelected) UiKitR.drawable.ic_item_selected_2 else UiKitR.drawable.ic_item_unselected)
    }
}
