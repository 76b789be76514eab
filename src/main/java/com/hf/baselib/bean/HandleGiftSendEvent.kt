/*
 * Declares an empty subclass of BaseMsg, adding no fields or methods.
 */
package com.hf.baselib.bean

class HandleGiftSendEvent : BaseMsg()
