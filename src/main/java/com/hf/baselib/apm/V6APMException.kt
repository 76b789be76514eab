/*
 * An exception carrying a stack-trace string, which APMProxy reports as its message.
 */
package com.hf.baselib.apm

open class V6APMException(val leakStacktrace: String): Exception(leakStacktrace) {

}
