/*
 * Counts the picked images and videos in a list by subtype; an empty list gives zero for both.
 */
@file:JvmName("PickedAttachmentKt")

package com.torleno.islearn.feature_questions_answers_impl.domain

fun List<PickedAttachment>.imagesCount(): Int = count { it is PickedAttachment.Image }
fun List<PickedAttachment>.videosCount(): Int = count { it is PickedAttachment.Video }
