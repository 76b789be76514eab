/*
 * Request sent across the codec as a one-element list holding its action; toList and fromList must
 * keep that position. equals and hashCode compare contents through PigeonUtils.
 */
package com.fv.live.flutter.pigeon

/** Flutter 请求打开原生页面 */
data class NativeRouteRequest(
  val action: NativeRouteAction,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): NativeRouteRequest {
      // The codec has already turned the element into the enum, and this cast throws if it is
      // anything else.
      val action = pigeonVar_list[0] as NativeRouteAction
      return NativeRouteRequest(action)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      action,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as NativeRouteRequest
    return PigeonUtils.deepEquals(action, that.action)
  }

  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + PigeonUtils.deepHash(action)
    return result
  }
}
