/*
 * Navigation screen keyed by a content list type; it is Serializable, so the type it holds must be
 * serializable too.
 */
package com.torleno.islearn.contentlist.navigation

import com.torleno.islearn.corecontent.domain.courses.ContentListType
import me.aartikov.alligator.Screen
import java.io.Serializable

class ScreenContentList(val type: ContentListType) : Serializable, Screen
