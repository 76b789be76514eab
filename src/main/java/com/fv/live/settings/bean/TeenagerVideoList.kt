/*
 * Wraps a mutable list of TeenagerVideoBean items in one data holder.
 */
package com.fv.live.settings.bean

data class TeenagerVideoList(var arrayList: MutableList<TeenagerVideoBean>,)
