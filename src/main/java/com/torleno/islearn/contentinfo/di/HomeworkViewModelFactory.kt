/*
 * Creates the view models for a single homework attempt and for a homework's attempt list, scoped
 * to an activity and to a fragment. Each method builds an anonymous ViewModelProvider.Factory
 * whose create collects observables from the account repository and homework storage and passes
 * them to the view model. ViewModelProviders calls create only when no view model of that class is
 * stored for the owner yet. Later calls therefore return the existing instance and ignore their
 * new arguments.
 */
package com.torleno.islearn.contentinfo.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.presentation.homework.AttemptListViewModel
import com.torleno.islearn.contentinfo.presentation.homework.AttemptViewModel
import com.torleno.islearn.contentinfo.ui.homework.toUiModel
import com.torleno.islearn.contentinfo.ui.homework.toUiModel2
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.coreutils.Optional

import io.reactivex.Observable

object HomeworkViewModelFactory {

    fun getAttemptViewModel(
        activity: AppCompatActivity,
        attemptData: AttemptData,
        progressUseCase: IProgressUseCase
    ): AttemptViewModel {
        val factory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U: ViewModel?> create(modelClass: Class<U>): U {
                // The attempt is looked up by its server id, and the course id may be null. Both
                // ids feed the attachment queries below.
                val attemptId: Long = attemptData.attemptServerId
                val courseId: Long? = attemptData.courseId
                val accountObservable = ContentInfoDiCompanion.accountRepository.getAccountObservable()
                val pendingAttemptObservable = HomeworkDiCompanion.homeworkStorage.getAttemptObservable(attemptId)
                val userAttachmentsObservable = HomeworkDiCompanion.homeworkStorage.getUserAttachmentsObservable(attemptId, courseId)
                val teacherAttachmentsObservable = HomeworkDiCompanion.homeworkStorage.getTeacherAttachmentsObservable(attemptId, courseId)
                // HomeworkInteractorFactory is passed in as the interactor factory. The activity's
                // resources are captured once, when the view model is created.
                return AttemptViewModel(
                    HomeworkInteractorFactory,
                    attemptData,
                    progressUseCase,
                    accountObservable,
                    pendingAttemptObservable,
                    userAttachmentsObservable,
                    teacherAttachmentsObservable,
                    activity.resources
                ) as U // force cast - we expect U to be AttemptViewModel
            }
        }
        // The model lives in the activity's ViewModelStore, so it outlives configuration changes
        // of that activity.
        return ViewModelProviders.of(activity, factory).get(AttemptViewModel::class.java)
    }

    fun getAttemptsViewModel(fragment: Fragment, homeworkId: Long, courseId: Long?): AttemptListViewModel {
        val factory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U: ViewModel?> create(modelClass: Class<U>): U {
                // Pending and previous attempts for the homework are mapped to UI models with the
                // fragment's resources before the view model receives them.
                val pendingAttemptObservable: Observable<Optional<Attempt>> = HomeworkDiCompanion.homeworkStorage.getPendingAttemptObservable(homeworkId, courseId)
                val pendingAttemptStateObservable = pendingAttemptObservable.toUiModel(fragment.resources)
                val previousAttemptsObservable: Observable<List<Attempt>> = HomeworkDiCompanion.homeworkStorage.getPreviousAttemptsObservable(homeworkId, courseId)
                val previousAttemptsStateObservable = previousAttemptsObservable.toUiModel2(fragment.resources)
                return AttemptListViewModel(
                    pendingAttemptStateObservable,
                    previousAttemptsStateObservable
                ) as U // force cast - we expect U to be AttemptListViewModel
            }
        }
        return ViewModelProviders.of(fragment, factory).get(AttemptListViewModel::class.java)
    }
}
