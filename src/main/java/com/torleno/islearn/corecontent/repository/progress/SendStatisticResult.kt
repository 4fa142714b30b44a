/*
 * Result of a statistics send, holding only whether it succeeded.
 */
package com.torleno.islearn.corecontent.repository.progress

data class SendStatisticResult(val isSuccess: Boolean)
