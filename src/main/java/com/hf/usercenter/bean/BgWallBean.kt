/*
 * Serializable wrapper around a nullable list of BgWallBeanList entries, null by default.
 */
package com.hf.usercenter.bean

import java.io.Serializable

class BgWallBean(var bgWall: List<BgWallBeanList>?= null): Serializable
