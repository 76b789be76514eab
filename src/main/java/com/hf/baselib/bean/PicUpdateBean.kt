/*
 * Wraps one nullable PicUpdateList, held in the field url and null by default.
 */
package com.hf.baselib.bean

class PicUpdateBean(var url : PicUpdateList?=null)
