/*
 * Filter defaults: viewSex -1, ages 0 to 100, isOnline 0.
 */
package com.fv.live.home.bean

data class FindFilterInfo(var viewSex: Int = -1,  //性别
                          var ageMin: Int = 0,///最小年龄
                          var ageMax: Int = 100,///最大年龄
                          var isOnline: Int = 0)//是否在线
