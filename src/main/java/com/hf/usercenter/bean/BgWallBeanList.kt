/*
 * Plain class of three nullable strings, id, pos and picurl, all null by default.
 */
package com.hf.usercenter.bean

class BgWallBeanList(var id: String?= null,var pos:String?= null,var picurl: String?= null)
