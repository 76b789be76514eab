/*
 * A BaseMsg with no fields, so only its type carries meaning.
 */
package com.hf.baselib.bean

class SocketInitEvent :BaseMsg()
