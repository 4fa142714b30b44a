/*
 * Edit or repeat screen for a session that reads everything from the session creation store and
 * sends each user choice back as an action. Employee, reviewer and checklist are only displayed;
 * date, time and duration open pickers seeded with the store's current values, whose results go
 * back as SetDate, SetTime and SetDuration. Each new state redraws the whole screen, with edit or
 * repeat wording chosen from the state's behaviour.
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
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionEditBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.LayEmployeeItemBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * Changes a planned session, or plans another like it: its people and checklist stay, its date,
 * time and duration are picked here.
 */
open class BaseEditSessionFragment : BaseFragment(R.layout.fragment_session_edit) {

    @Inject
    lateinit var formatter: DateTimeFormatter

    private val mBinding by viewBindings(FragmentSessionEditBinding::bind)
    /**
     * Shared through sessionCreationStore; this fragment only reads its state and sends actions to
     * it.
     */
    private val mStore by sessionCreationStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, where render uses formatter.
        IOnTheJobTrainingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mStore.accept(SessionCreationAction.Back) }
        mBinding.employeeItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_employee_subtitle)
        mBinding.reviewerItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_reviewer_subtitle)
        mBinding.checklistItem.title.setText(TrainingR.string.on_the_job_training_session_confirmation_checklist_subtitle)
        mBinding.dateItem.title.setText(TrainingR.string.on_the_job_training_session_edit_session_date_subtitle)
        mBinding.timeItem.title.setText(TrainingR.string.on_the_job_training_session_edit_session_time_subtitle)
        mBinding.durationItem.title.setText(TrainingR.string.on_the_job_training_session_edit_session_duration_subtitle)
        // These three rows open pickers rather than being selected, so their check icon stays
        // hidden.
        listOf(mBinding.dateItem, mBinding.timeItem, mBinding.durationItem).forEach { it.selectedIcon.isVisible = false }
        mBinding.dateItem.root.setOnClickListener {
            // The picker starts at the stored date, which may be null, and its result goes to the
            // store as an action; the row changes only when render sees the new state.
            pickDate(mStore.currentState.dateTime.date) { mStore.accept(SessionCreationAction.DateTime.SetDate(it)) }
        }
        mBinding.timeItem.root.setOnClickListener {
            pickTime(mStore.currentState.dateTime.time) { mStore.accept(SessionCreationAction.DateTime.SetTime(it)) }
        }
        mBinding.durationItem.root.setOnClickListener {
            pickDuration(mStore.currentState.dateTime.duration, formatter) { mStore.accept(SessionCreationAction.DateTime.SetDuration(it)) }
        }
        mBinding.editSessionButton.setOnClickListener { mStore.accept(SessionCreationAction.Submit) }
        // map { it } passes states unchanged; distinctUntilChanged then drops equal consecutive
        // states so render runs only on a change.
        mStore.state.map { it }.distinctUntilChanged().onEachWithViewLifecycle(::render)
    }

    private fun render(state: SessionCreationState) {
        // Any behaviour other than Edit is treated as repeat, which decides both the title and the
        // button text.
        val isEdit = state.behaviour is SessionCreationBehaviour.Edit
        mBinding.toolbar.setTitle(
            if (isEdit) TrainingR.string.on_the_job_training_session_edit_session_title
            else TrainingR.string.on_the_job_training_session_repeat_session_title
        )
        mBinding.editSessionButton.setText(
            if (isEdit) TrainingR.string.on_the_job_training_session_edit_session_save_changes
            else TrainingR.string.on_the_job_training_session_confirmation_create_session
        )
        mBinding.employeeItem.show(state.selectedEmployee)
        mBinding.reviewerItem.show(state.selectedReviewer)
        // A null checklist shows an empty name.
        mBinding.checklistItem.itemName.text = state.selectedChecklist?.name.orEmpty()
        mBinding.dateItem.value.text = formatter.date(state.dateTime.date)
        mBinding.timeItem.value.text = formatter.time(state.dateTime.time)
        mBinding.durationItem.value.text = formatter.duration(state.dateTime.duration)
        // The button needs both date and time, while duration isn't checked; for example a set
        // date with a null time keeps it disabled.
        mBinding.editSessionButton.isEnabled = state.dateTime.date != null && state.dateTime.time != null
        mBinding.buttonProgress.isVisible = state.isLoading
        // While loading, the spinner shows in place of the button, which stays invisible to keep
        // its space.
        mBinding.editSessionButton.isInvisible = state.isLoading
    }

    private fun LayEmployeeItemBinding.show(employee: Employee?) {
        // The loader is set on every call, since render runs for each new state; a null employee
        // gives the avatar no URL and an empty name.
        avatar.setImageLoader(GlideImageLoader.fromContext(root.context))
        avatar.update(employee?.avatarUrl, employee?.name.orEmpty())
        name.text = employee?.name.orEmpty()
    }
}
