/*
 * The final confirmation step of session creation. It shows the chosen employee, observer,
 * checklist and timing, all read from the shared session-creation store. Pressing the confirm
 * button sends Submit. render redraws the whole summary from the full state. The timing text and
 * the button label depend on whether the mode is now or planned. The formatter is injected in
 * onCreate, before any render can run.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionConfirmationBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.LayEmployeeItemBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.DateTimeState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * The last step: the session as it will be created; one held now starts at once.
 */
class SessionConfirmationFragment : BaseFragment(R.layout.fragment_session_confirmation) {

    /**
     * Set by SessionConfirmationFragment_MembersInjector in onCreate; render reads it, so it must
     * be set before the view's subscription starts.
     */
    @Inject
    lateinit var formatter: DateTimeFormatter

    private val mBinding by viewBindings(FragmentSessionConfirmationBinding::bind)
    private val mStore by sessionCreationStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mStore.accept(SessionCreationAction.Back) }
        mBinding.employeeItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_employee_subtitle)
        mBinding.reviewerItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_reviewer_subtitle)
        mBinding.checklistItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_checklist_subtitle)
        mBinding.dateTimeItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_date_time_subtitle)
        // The timing row is a summary, not a choice, so its selection icon is hidden.
        mBinding.dateTimeItem.selectedIcon.isVisible = false
        mBinding.confirmSessionButton.setOnClickListener { mStore.accept(SessionCreationAction.Submit) }
        // map { it } passes the whole state, so any change anywhere in it, such as isLoading
        // switching during submit, redraws the entire summary.
        mStore.state.map { it }.distinctUntilChanged().onEachWithViewLifecycle(::render)
    }

    private fun render(state: SessionCreationState) {
        mBinding.employeeItem.show(state.selectedEmployee)
        mBinding.reviewerItem.show(state.selectedReviewer)
        // A missing checklist shows an empty name, with no placeholder text.
        mBinding.checklistItem.itemName.text = state.selectedChecklist?.name.orEmpty()
        val isNow = state.dateTime.mode == DateTimeState.Mode.NOW
        // In now mode the formatter gets three nulls and decides the "now" text itself; in planned
        // mode it gets the state's date, time and duration.
        mBinding.dateTimeItem.value.text =
            if (isNow) formatter.dateTime(null, null, null) else formatter.dateTime(state.dateTime.date, state.dateTime.time, state.dateTime.duration)
        // The button reads "start session" for now mode and "create session" for planned mode,
        // matching what Submit leads to.
        mBinding.confirmSessionButton.setText(
            if (isNow) TrainingR.string.on_the_job_training_session_confirmation_start_session
            else TrainingR.string.on_the_job_training_session_confirmation_create_session
        )
        // While loading, the progress replaces the button; isInvisible keeps the button's space,
        // so the layout does not move.
        mBinding.buttonProgress.isVisible = state.isLoading
        mBinding.confirmSessionButton.isInvisible = state.isLoading
    }

    /**
     * Draws one person row; a null employee gives an empty name and a null avatar URL, and the
     * image loader is set again on every render.
     */
    private fun LayEmployeeItemBinding.show(employee: Employee?) {
        avatar.setImageLoader(GlideImageLoader.fromContext(root.context))
        avatar.update(employee?.avatarUrl, employee?.name.orEmpty())
        name.text = employee?.name.orEmpty()
    }
}
