package com.torleno.islearn.corecontent.domain.content

/**
 * Moves downloaded content files to where the current account keeps them.
 */
interface IContentStorageMigration {
    operator fun invoke()
    fun setCompleted()
}
