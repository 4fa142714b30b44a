/*
 * Holds a provider for local homework storage. init must run before homeworkStorage is read, and
 * each read calls the provider again.
 */
package com.torleno.islearn.contentinfo.di

import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage

object HomeworkDiCompanion {
    private lateinit var mHomeworkStorageProvider: () -> ILocalHomeworkStorage

    fun init(homeworkStorageProvider: () -> ILocalHomeworkStorage) {
        mHomeworkStorageProvider = homeworkStorageProvider
    }

    val homeworkStorage: ILocalHomeworkStorage get() = mHomeworkStorageProvider()
}
