/*
 * Callback that receives the type and title of the menu entry picked in the info card pop-up.
 */
package com.fv.live.infocard.impl

interface  InfoCardAuthListener{
    fun onInfoCardAuthSelect(type: String, title: String)
}
