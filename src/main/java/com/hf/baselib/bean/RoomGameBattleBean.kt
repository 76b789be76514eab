/*
 * Immutable serializable pairing of inviter and invitee team entries; either may be null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 二人组队
 */
@Keep
data class RoomGameBattleBean(val inviter: RoomGameTeamBean?, val invitee: RoomGameTeamBean?) : Serializable {
	companion object {
		private const val serialVersionUID: Long = -1
	}
}
