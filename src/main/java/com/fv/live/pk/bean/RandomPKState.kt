/*
 * Carries the random PK switch as a nullable string, empty by default.
 */
package com.fv.live.pk.bean

data class RandomPKState(var isopen: String? = "")
