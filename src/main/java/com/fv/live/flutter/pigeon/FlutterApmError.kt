/*
 * Describes an error reported from Flutter, with its Dart stack, source, fatal flag and optional
 * route and context, packed as a seven-element list for the channel. fromList reads the same
 * indices that toList writes, so adding a field means changing both, and equals and hashCode as
 * well.
 */
package com.fv.live.flutter.pigeon


/**
 * Flutter 上报的错误
 */
data class FlutterApmError(
  val type: String,
  val message: String,
  val dartStack: String,
  val source: FlutterApmErrorSource,
  val fatal: Boolean,
  val route: String? = null,
  val context: Map<String, String>? = null,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FlutterApmError {
      val type = pigeonVar_list[0] as String
      val message = pigeonVar_list[1] as String
      val dartStack = pigeonVar_list[2] as String
      // Index 3 must already hold a FlutterApmErrorSource object, because this cast does no
      // conversion from a raw value.
      val source = pigeonVar_list[3] as FlutterApmErrorSource
      // fatal is a non-null Boolean, so a null at index 4 throws here.
      val fatal = pigeonVar_list[4] as Boolean
      // Indices 5 and 6 may hold null, which leaves route or context absent, and the cast does not
      // check the context map's value types.
      val route = pigeonVar_list[5] as String?
      val context = pigeonVar_list[6] as Map<String, String>?
      return FlutterApmError(type, message, dartStack, source, fatal, route, context)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      type,
      message,
      dartStack,
      source,
      fatal,
      route,
      context,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != FlutterApmError::class.java) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as FlutterApmError
    return PigeonUtils.deepEquals(type, that.type) &&
      PigeonUtils.deepEquals(message, that.message) &&
      PigeonUtils.deepEquals(dartStack, that.dartStack) &&
      PigeonUtils.deepEquals(source, that.source) &&
      PigeonUtils.deepEquals(fatal, that.fatal) &&
      PigeonUtils.deepEquals(route, that.route) &&
      PigeonUtils.deepEquals(context, that.context)
  }

  override fun hashCode(): Int {
    var result = FlutterApmError::class.java.hashCode()
    result = 31 * result + PigeonUtils.deepHash(type)
    result = 31 * result + PigeonUtils.deepHash(message)
    result = 31 * result + PigeonUtils.deepHash(dartStack)
    result = 31 * result + PigeonUtils.deepHash(source)
    result = 31 * result + PigeonUtils.deepHash(fatal)
    result = 31 * result + PigeonUtils.deepHash(route)
    result = 31 * result + PigeonUtils.deepHash(context)
    return result
  }
}
