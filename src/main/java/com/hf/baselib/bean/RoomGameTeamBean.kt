package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 组队中的一方
 */
@Keep
class RoomGameTeamBean : Serializable
