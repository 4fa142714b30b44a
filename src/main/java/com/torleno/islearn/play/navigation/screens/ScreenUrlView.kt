/*
 * Navigation screen for opening a URL in a given open mode. Its equality and hashing extend the
 * base screen fields with the URL and the mode.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import java.io.Serializable

/**
 * The lpId argument is stored in the base class as courseId.
 */
class ScreenUrlView(
    contentId: Long,
    lpId: Long?,
    title: String,
    subTitle: String,
    val url: String,
    val openUrlType: OpenUrlType
) : ScreenView(contentId, lpId, title, subTitle), Serializable {
    /**
     * The base fields must match before url and openUrlType are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is ScreenUrlView) return false

        return (url == other.url && openUrlType == other.openUrlType)
    }

    /**
     * Extends the base hash with url and then openUrlType, multiplying by 31 before each step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + openUrlType.hashCode()
        return result
    }
}
