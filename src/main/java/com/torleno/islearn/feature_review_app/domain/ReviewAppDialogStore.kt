/*
 * A state machine drives the review-app dialog. Callers pass an Action to proceed, which picks the
 * next State from the current one and collects SideEffects. The new state goes to onRender and
 * then the side effects go to onSideEffect, but only when the state actually changes.
 */
package com.torleno.islearn.feature_review_app.domain

internal class ReviewAppDialogStore {

    private var mState: State = State.Hidden
    var onRender: (State) -> Unit = {}
        set(value) {
            field = value
            field(mState)
        }

    var onSideEffect: (SideEffect) -> Unit = {}

    fun proceed(action: Action) {
        val sideEffects = mutableListOf<SideEffect>()
        // An action that doesn't fit the current state keeps it, so nothing renders or fires; Yes
        // while Hidden is ignored.
        val newState = when (mState) {
            State.AskStars -> {
                when (action) {
                    is Action.Stars -> {
                        sideEffects += SideEffect.GetStars(action.count)
                        State.Hidden
                    }
                    else -> mState
                }
            }
            State.AskPlayMarketReview -> {
                when (action) {
                    Action.Yes -> {
                        sideEffects += SideEffect.OpenPlayMarket
                        State.Hidden
                    }
                    Action.No -> {
                        sideEffects += SideEffect.PlayMarketDeclined
                        State.Hidden
                    }
                    else -> mState
                }
            }
            State.Hidden -> {
                when (action) {
                    Action.Show -> State.AskStars
                    // Stars leaves AskStars for Hidden and emits GetStars, so StarsCountSubmitted
                    // must follow to reach the Play Market question.
                    Action.StarsCountSubmitted -> State.AskPlayMarketReview
                    else -> mState
                }
            }
        }
        if (newState != mState) {
            mState = newState
            onRender(mState)
            sideEffects.forEach(onSideEffect)
        }
    }

    sealed class State {
        object AskStars : State()
        object AskPlayMarketReview : State()
        object Hidden : State()
    }

    sealed class Action {
        object Show : Action()
        object No : Action()
        object Yes : Action()
        object StarsCountSubmitted : Action()
        class Stars(val count: Int) : Action()
    }

    sealed class SideEffect {
        object OpenPlayMarket : SideEffect()
        class GetStars(val count: Int) : SideEffect()
        object PlayMarketDeclined : SideEffect()
    }
}
