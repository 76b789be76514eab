package com.fv.live.room.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.hf.baselib.bean.RoomGameInviteContent
import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselib.event.OpenRoomGameV2Event
import com.hf.sdk.func.communication.bus.HFBus

/**
 * The room panel's game events: the router's game openings and the 121 invite show the game dialog they name,
 * in the panel's child fragments, which share the panel's RoomGameViewModel; a panel with a SUD V2 slot (the voice
 * room) plays a SUD V2 game embedded in it.
 */
internal fun Fragment.registerRoomGameEvents(tag: String, sudV2Slot: Int = 0, roomUid: () -> String?) {
    val gameViewModel = ViewModelProvider(this)[RoomGameViewModel::class.java]
    gameViewModel.observerOpenRoomGameActivity()
    gameViewModel.openRoomGameLiveData.observe(viewLifecycleOwner) { event ->
        if (sudV2Slot != 0 && event.isNative && event.isV2) {
            // a panel with a SUD V2 slot plays the game inside it, once
            if (childFragmentManager.findFragmentByTag(tag + "_game") == null) childFragmentManager.beginTransaction()
                .add(sudV2Slot, RoomSDKGameDialogFullFragment.newEmbeddedInstance(), tag + "_game").commitAllowingStateLoss()
            return@observe
        }
        val dialog = when {
            event.isNative -> RoomSDKGameDialogFullFragment()
            TextUtils.equals("half", event.gameConfig?.target) -> RoomGameDialogHalfFragment()
            else -> RoomGameDialogFullFragment()
        }
        if (!event.isNative) dialog.arguments = Bundle().apply { putString("LoadUrl", event.url); putString("gid", event.gid) }
        dialog.show(childFragmentManager, tag + "_game")
    }
    HFBus.getInstance().register(tag, OpenRoomGameActivityEvent::class.java, viewLifecycleOwner) {
        if (it.isNative) gameViewModel.getNativeGameConfig(it) else gameViewModel.openRoomGameLiveData.value = it
    }
    HFBus.getInstance().register(tag, OpenRoomGameV2Event::class.java, viewLifecycleOwner) {
        gameViewModel.enterSudV2Game(roomUid(), it)
    }
    HFBus.getInstance().register(tag, RoomGameInviteContent::class.java, viewLifecycleOwner) {
        RoomGameInviteDialogFragment.getInstance(it, roomUid()).show(childFragmentManager, tag + "_invite")
    }
}
