package com.torleno.islearn.feature_awards_api

interface IAwardsPushHandler {
    /**
     * Обработать пуш о награде сотрудника
     */
    fun handle(employeeId: String, awardId: String)
}
