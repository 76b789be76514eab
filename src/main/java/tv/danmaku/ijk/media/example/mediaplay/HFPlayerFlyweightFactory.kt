/*
 * Shares one IHFPlayer per string key among several holders and counts those holders by their ids.
 * Create calls build a player for an unknown key or return the existing one, and record the
 * caller's holder id under that key. Clean calls remove holder ids, and once no id remains the
 * player is released and its key dropped. Every public method is synchronized on this object,
 * which keeps the map and the plain ArrayLists inside it consistent across threads.
 */
package tv.danmaku.ijk.media.example.mediaplay

import com.hf.baselibcore.hflog.HFLog
import java.util.concurrent.ConcurrentHashMap

object HFPlayerFlyweightFactory {

    private val players = ConcurrentHashMap<String, IV6PlayerRef>()
    /**
     * Pairs a shared player with the ids of the holders using it; refList holds each id once
     * because both create methods check before adding.
     */
    data class IV6PlayerRef(
        var player: IHFPlayer? = null,
        val refList: ArrayList<String> = arrayListOf()
    )

    @Synchronized
    fun cleanV6Player(holderId: String){
        // Only the first entry whose list contains holderId is handled; if the same id was
        // registered under two keys, the other registration stays.
        var destination:Map.Entry<String,IV6PlayerRef>? = null
        for ((key, value) in players) {
            for(ref in value.refList){
                if (ref == holderId) {
                    // Builds a single-entry view of the matched pair so that both key and value
                    // are available after the loop.
                    destination = mapOf(Pair(key, value)).entries.firstOrNull()
                    break
                }
            }
            if(destination !=null ){
                break
            }
        }

        HFLog.e(
            "HFPlayerFlyweightFactory",
            "cleanV6Player -- $holderId -- buffer -1-: $players  "
        )
        if(destination != null){
            val ref:IV6PlayerRef = destination.value
            ref.refList.remove(holderId)
            HFLog.e(
                "HFPlayerFlyweightFactory",
                "cleanV6Player -- $holderId --  buffer -2-: $players  "
            )
            // Example: a key with holders [a, b]. Cleaning a leaves [b] and keeps the player;
            // cleaning b empties the list, releases the player and removes the key, so the next
            // create for that key builds a fresh HFPlayer.
            if(ref.refList.size < 1 ){
                ref.player!!.release()
                ref.player = null
                players.remove(destination.key)
                HFLog.e("HFPlayerFlyweightFactory","cleanV6Player -- $holderId --  buffer -3-: $players  ")
            }
        }

    }
    @Synchronized
    fun cleanV6PlayerExceptOneself(holderId: String){
        var destination:Map.Entry<String,IV6PlayerRef>? = null
        for ((key, value) in players) {
            for(ref in value.refList){
                if (ref == holderId) {
                    destination = mapOf(Pair(key, value)).entries.firstOrNull()
                    break
                }
            }
            if(destination !=null ){
                break
            }
        }

        HFLog.e(
            "HFPlayerFlyweightFactory",
            "cleanV6PlayerExceptOneself -- buffer 1 --: $players  "
        )
        // Keeps only holderId in the list and never releases the player, so the caller becomes its
        // only remaining user.
        if(destination != null){
            val ref:IV6PlayerRef = destination.value
            val iterator = ref.refList.iterator()
            while (iterator.hasNext()){
                val value = iterator.next()
                if(value != holderId){
                    iterator.remove()
                }
            }
            HFLog.e(
                "HFPlayerFlyweightFactory",
                "cleanV6PlayerExceptOneself -- buffer 2 --: $players  "
            )
        }

    }

    @Synchronized
    fun createV6Player(key:String, v6PlayerHolder: HFPlayerHolder, audio: Boolean = false): IHFPlayer {
        val pHolder = v6PlayerHolder.getPlayerHolderId()
        HFLog.e("HFPlayerFlyweightFactory","$this key : $key  v6PlayerHolder : $pHolder")
        var player:IHFPlayer? = null
        // For an existing key the audio argument is ignored and the player built earlier is
        // returned.
        if (!players.containsKey(key)) {
            // Uses the primary constructor, so isLive defaults to true and mute stays unset.
            player = HFPlayer(isAudio = audio)

            val ref = IV6PlayerRef()
            ref.player = player
            players[key] = ref
            HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 1--: $players")
        }else{
            player = players[key]!!.player
            HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 2--: $players")
        }
        val holderId = v6PlayerHolder.getPlayerHolderId()
        if (!players[key]!!.refList.contains(holderId)) players[key]!!.refList.add(holderId)

        HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 3--: $players")
        return player!!
    }

    @Synchronized
    fun createV6VideoPlayer(key:String, v6PlayerHolder: HFPlayerHolder): IHFPlayer {
        HFLog.e("HFPlayerFlyweightFactory","key : $key  v6PlayerHolder : ${v6PlayerHolder.getPlayerHolderId()}")
        var player:IHFPlayer? = null
        if (!players.containsKey(key)) {
            // Resolves to the single-argument constructor: the player is not live and mute is set
            // to false.
            player = HFPlayer(false)

            val ref = IV6PlayerRef()
            ref.player = player
            players[key] = ref
            HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 1--: $players")
        }else{
            player = players[key]!!.player
            HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 2--: $players")
        }
        val holderId = v6PlayerHolder.getPlayerHolderId()
        if (!players[key]!!.refList.contains(holderId)) players[key]!!.refList.add(holderId)

        HFLog.e("HFPlayerFlyweightFactory","createV6Player()--buffer 3--: $players")
        return player!!
    }
}
