/*
 * Holds what ViewActivity reads in onCreate (contentId, title), plus optional uid and course id
 * and the target activity class.
 */
package ispring.islearn.core_play.navigation.screens

import androidx.appcompat.app.AppCompatActivity

import com.torleno.islearn.core_navigation.IAppActivityScreen

open class ViewScreen(
    val contentId: Long,
    val contentUid: String?,
    val courseId: Long?,
    val title: String,
    override val activityClass: Class<out AppCompatActivity>
) : IAppActivityScreen
