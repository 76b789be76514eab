/*
 * Serializable holder pairing an optional JSON object with a string flag, which defaults to empty.
 */
package com.fv.live.room.msgmanager

import java.io.Serializable
import org.json.JSONObject

class EventItem  constructor(var content:JSONObject?=null,var flag: String?="") : Serializable {
   companion object{
       private const val serialVersionUID = 9000051797370218901L
   }
}
