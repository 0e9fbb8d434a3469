/*
 * Two integer mode flags: hide text or change background color.
 */
package com.obronia.ol.md

object MaterialMode {

    const val HIDE_TEXT = 1

    const val CHANGE_BACKGROUND_COLOR = 2

}
