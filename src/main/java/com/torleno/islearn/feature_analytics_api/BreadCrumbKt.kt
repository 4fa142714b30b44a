/*
 * Extension helpers that format fixed event strings and pass them through BreadCrumb's invoke, so
 * each call reaches whatever logger BreadCrumb holds at that moment.
 */
@file:JvmName("BreadCrumbKt")

package com.torleno.islearn.feature_analytics_api

fun BreadCrumb.appLaunched(networkType: Any): Unit =
    invoke("AppLaunched: networkType=$networkType")

fun BreadCrumb.contentLaunched(
    type: Any,
    id: Long,
    isDownloaded: Boolean,
): Unit =
    invoke("ContentLaunched: type=$type id=$id isDownloaded=$isDownloaded")

/**
 * The Boolean is logged as a FOREGROUND or BACKGROUND label rather than true/false.
 */
fun BreadCrumb.processStateChanged(isForeground: Boolean): Unit =
    invoke("ProcessStateChanged: ${if (isForeground) "FOREGROUND" else "BACKGROUND"}")

fun BreadCrumb.menuSelected(item: Any): Unit =
    invoke("MenuSelected: $item")

fun BreadCrumb.screenOpened(screen: Any): Unit =
    invoke("ScreenOpened: $screen")

/**
 * Logs only the runtime class's simple name, not the object's toString; an anonymous class has no
 * simple name and prints "null".
 */
fun BreadCrumb.authChanged(auth: Any): Unit =
    invoke("AuthChanged: ${auth::class.simpleName}")

fun BreadCrumb.pushHandled(tag: Any): Unit =
    invoke("PushHandled: type=$tag")

fun BreadCrumb.themeChanged(isDark: Boolean): Unit =
    invoke("ThemeChanged: ${if (isDark) "DARK" else "LIGHT"}")

fun BreadCrumb.mediaButtonClicked(type: String): Unit =
    invoke("MediaButtonClicked: $type")
