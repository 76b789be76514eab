/*
 * Holds a target user id and two integer flags, each nullable and given a non-null default.
 */
package com.fv.live.connectseat.param

class LianMaiPkParamBean {

    var tuid: String? = ""

    var ispk: Int? = 0

    var random: Int? = 0
}
