package com.torleno.islearn.play.interactors

import com.torleno.islearn.play.domain.model.interfaces.usecases.IUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Базовый класс для интеракторов, который обеспечивает выполнение логики в корутине.
 * @param baseUseCase - [IUseCase] основное use case, методы которого вызывает интерактор
 * @param coroutineContext контекст корутины, в которой будут выполняться все методы интерактора
 */
@Deprecated("Рекомендуется использовать композицию вместо наследования от этого класса")
open class BaseInteractor(
    private val baseUseCase: IUseCase,
    override val coroutineContext: CoroutineContext
) : IInteractor, CoroutineScope {

    /**
     * Each call starts its own coroutine in coroutineContext, so the order in which use case
     * methods run depends on that context's dispatcher.
     */
    override fun initView() {
        launch {
            baseUseCase.initView()
        }
    }

    override fun stopObserving() {
        launch {
            baseUseCase.stopObserving()
        }
    }

    override fun startObserving() {
        launch {
            baseUseCase.startObserving()
        }
    }

    /**
     * Выполнить [action] в корутине и потом [onComplete] в главном потоке.
     */
    protected fun launch(action: () -> Unit, onComplete: () -> Unit) {
        // onComplete runs on Dispatchers.Main from finally, before the coroutine ends, so it runs
        // only after action has returned or thrown.
        launch {
            try {
                action()
            } finally {
                withContext(Dispatchers.Main) {
                    onComplete()
                }
            }
        }
    }
}
