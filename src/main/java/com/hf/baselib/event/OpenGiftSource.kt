/*
 * Plain holder of two mutable nullable strings, extending neither BaseMsg nor ComMsg.
 */
package com.hf.baselib.event

class OpenGiftSource (var source: String?,var position: String?)
