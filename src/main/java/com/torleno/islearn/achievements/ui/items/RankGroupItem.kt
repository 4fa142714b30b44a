/*
 * Plain holder that pairs a numeric id with a title and has no behaviour.
 */
package com.torleno.islearn.achievements.ui.items

class RankGroupItem(val id: Long, val title: String)
