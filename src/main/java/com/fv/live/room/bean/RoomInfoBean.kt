/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package com.fv.live.room.bean

class RoomInfoBean
