/*
 * Carries a result that a Flutter page returns: a route, a status, an optional request id and
 * optional string data, as a four-element positional list. Equality and hashing compare all four
 * fields in the same order as the list.
 */
package com.fv.live.flutter.pigeon


/** Flutter 主动返回结果 */
data class FlutterPageResult(
  val route: String,
  val status: FlutterPageResultStatus,
  val requestId: String? = null,
  val data: Map<String, String>? = null,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FlutterPageResult {
      val route = pigeonVar_list[0] as String
      // status must arrive as a FlutterPageResultStatus object, and a null or any other type
      // throws ClassCastException.
      val status = pigeonVar_list[1] as FlutterPageResultStatus
      // requestId and data may be null, so a list such as [route, status, null, null] builds a
      // result with neither.
      val requestId = pigeonVar_list[2] as String?
      val data = pigeonVar_list[3] as Map<String, String>?
      return FlutterPageResult(route, status, requestId, data)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      route,
      status,
      requestId,
      data,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != FlutterPageResult::class.java) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as FlutterPageResult
    // hashCode uses the same helper, so equal objects hash equally.
    return PigeonUtils.deepEquals(route, that.route) &&
      PigeonUtils.deepEquals(status, that.status) &&
      PigeonUtils.deepEquals(requestId, that.requestId) &&
      PigeonUtils.deepEquals(data, that.data)
  }

  override fun hashCode(): Int {
    var result = FlutterPageResult::class.java.hashCode()
    result = 31 * result + PigeonUtils.deepHash(route)
    result = 31 * result + PigeonUtils.deepHash(status)
    result = 31 * result + PigeonUtils.deepHash(requestId)
    result = 31 * result + PigeonUtils.deepHash(data)
    return result
  }
}
