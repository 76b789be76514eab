/*
 * Holds a location lookup result: a current location and selectable provinces, both nullable.
 */
package com.fv.live.dynamics.bean

class DynamicLocationBean (
     var currentLocation: String? = null,
     var provinceList: List<String>? = null,
)
