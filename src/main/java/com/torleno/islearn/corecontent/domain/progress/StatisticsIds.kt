/*
 * Inline wrappers that keep the two kinds of Long id from being mixed up.
 */
package com.torleno.islearn.corecontent.domain.progress

@JvmInline
value class ViewStatisticsId(val value: Long)

@JvmInline
value class StatDataId(val value: Long)
