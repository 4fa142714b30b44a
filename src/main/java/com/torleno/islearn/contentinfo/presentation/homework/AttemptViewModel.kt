/*
 * Turns account, attempt and attachment streams into LiveData for an attempt screen, and also acts
 * as the presenter the interactor reports back through. The interactor's openFile and showError
 * calls become posts on the two SingleLiveEvent fields. The four stream subscriptions share one
 * CompositeDisposable created during construction, and all of them are disposed together in
 * onCleared.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.contentinfo.di.IHomeworkInteractorFactory
import com.torleno.islearn.contentinfo.domain.attempts.IAttemptInteractor
import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.ui.homework.AttemptUIData
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.Optional
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class AttemptViewModel(
    interactorFactory: IHomeworkInteractorFactory,
    attemptData: AttemptData,
    progressUseCase: IProgressUseCase,
    account: Observable<LearnAccountData>,
    attempt: Observable<Optional<Attempt>>,
    userAttachments: Observable<List<Attachment>>,
    teacherAttachments: Observable<List<Attachment>>,
    private val resources: Resources
) : ViewModel(), IAttemptPresenter {
    var isUserCommentExpanded: Boolean = false
    var isTeacherCommentExpanded: Boolean = false
    val attempt = MutableLiveData<AttemptUIData>()
    val attemptAttachments = MutableLiveData<List<Attachment>>()
    val teacherAttachments = MutableLiveData<List<Attachment>>()
    val userAvatar = MutableLiveData<AvatarView.ViewState>()
    val teacherAvatar = MutableLiveData<AvatarView.ViewState>()
    val openFileEvent = SingleLiveEvent<String>()
    val showErrorEvent = SingleLiveEvent<DomainError>()

    /**
     * The factory receives this ViewModel as the IAttemptPresenter before mDisposables below is
     * initialized, because Kotlin runs property initializers in declaration order.
     */
    val interactor: IAttemptInteractor = interactorFactory.get(this, attemptData, progressUseCase)

    private val mDisposables = CompositeDisposable().apply {
        // Every account emission rebuilds the user avatar from the current name and URL.
        this += account.subscribe { updateUserAvatar(it.userName, it.userAvatarUrl) }
        this += attempt.subscribe(::handleAttempt)
        this += userAttachments.subscribe(attemptAttachments::postValue)
        this += teacherAttachments.subscribe(this@AttemptViewModel.teacherAttachments::postValue)
    }

    //region IAttemptPresenter implementation
    override fun openFile(filepath: String) {
        openFileEvent.postValue(filepath)
    }

    override fun showError(error: DomainError) {
        showErrorEvent.postValue(error)
    }
    //endregion

    override fun onCleared() {
        // Disposing the composite ends all four subscriptions at once, and RxJava disposes
        // anything added to it afterwards immediately.
        mDisposables.dispose()
    }

    //region private methods
    private fun handleAttempt(value: Optional<Attempt>) {
        // An empty Optional is ignored, so the last attempt and teacher avatar stay shown; the
        // list ViewModel posts null in that case instead. A present attempt updates both LiveData
        // fields from the same value.
        value.element?.let {
            attempt.postValue(AttemptUIData(resources, it))
            teacherAvatar.postValue(AvatarView.ViewState(it.teacherAvatarUrl, it.teacherName))
        }
    }

    private fun updateUserAvatar(userName: String, avatarUrl: String) {
        userAvatar.postValue(AvatarView.ViewState(avatarUrl, userName))
    }
    //endregion
}
