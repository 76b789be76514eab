/*
 * Carries an analytics event name and its parameter map between Flutter and the host as a
 * two-element list, with name first and parameters second.
 */
package com.fv.live.flutter.pigeon


/**
 * Flutter 上报的打点事件
 */
data class FlutterAnalyticsEvent(
  val name: String,
  val parameters: Map<String, Any?>,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FlutterAnalyticsEvent {
      val name = pigeonVar_list[0] as String
      // The cast only checks that the value is a Map, because key and value types are erased at
      // runtime.
      val parameters = pigeonVar_list[1] as Map<String, Any?>
      return FlutterAnalyticsEvent(name, parameters)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      name,
      parameters,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != FlutterAnalyticsEvent::class.java) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as FlutterAnalyticsEvent
    return PigeonUtils.deepEquals(name, that.name) &&
      PigeonUtils.deepEquals(parameters, that.parameters)
  }

  override fun hashCode(): Int {
    // Seeding with the class hash mixes the type into the result, and each field is then folded in
    // as 31 * result + its hash, wrapping silently on Int overflow.
    var result = FlutterAnalyticsEvent::class.java.hashCode()
    result = 31 * result + PigeonUtils.deepHash(name)
    result = 31 * result + PigeonUtils.deepHash(parameters)
    return result
  }
}
