/*
 * Supplies the id by which HFPlayerFlyweightFactory counts the users of a shared player.
 */
package tv.danmaku.ijk.media.example.mediaplay

interface HFPlayerHolder {
    /**
     * HFPlayerHolder的持有者的唯一ID,
     * 主要用来建立HFPlayerHolder与IHFPlayer间的关系表
     */
    fun getPlayerHolderId(): String
}
