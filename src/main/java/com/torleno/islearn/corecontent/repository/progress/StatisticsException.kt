/*
 * Throwable for statistics failures, carrying an optional message.
 */
package com.torleno.islearn.corecontent.repository.progress

class StatisticsException(data: String? = null) : Throwable(data)
