/*
 * Holds width and height as strings, empty by default; as a plain class, equality is by reference.
 */
package com.hf.baselib.bean

import java.io.Serializable

class PngSize constructor(var width: String? = "", var height: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = -3694718199967632259L
    }
}
