/*
 * Turns activity results into a stream of MainMenuResult values that subscribers receive through
 * observable.
 */
package com.torleno.islearn.repository

import android.content.Intent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MainMenuResultHandler constructor() {
    /**
     * A PublishSubject replays nothing, so subscribers see only results that arrive after they
     * subscribe.
     */
    private val mSubject = PublishSubject.create<MainMenuResult>()

    val observable: Observable<MainMenuResult>
        get() = mSubject

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mSubject.onNext(MainMenuResult(requestCode, resultCode, data))
    }
}
