package com.hf.baselib.bean

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments. isSupMystery is never
 * null; per its note, "1" marks a guardian.
 */
data class AudienceBean(var rid: String? = "",
                        var uid: String? = "",
                        var tid: String? = "",
                        var contribution:String?=null,
                        var uname: String? = "",
                        var picuser: String? = "",
                        var gender:String?="",
                        var money:String?="",
                        var newCoin6rank: String? = "",
                        var newCoin6pic: String? = "",
                        var isSafeStar:Boolean=false,
                        var photoUrl: PhotoIcon? = null,
                        var showRankNum: Int = 0,
                        var nickType: NickTypeInfoBean?=null,
                        var cnInfo: ColourfulNickInfoBean?=null,
                        var isSupMystery: String = "0",//是否为守护（无|1为守护）
): Serializable {
    //@param rid The main player ticket  
    //@param uid User ID  
    //@param tid Live room ID  
    //@param contribution Contribution   total value
    //@param uname User name
    //@param picuser  User header
    //@param gender gender
    //@param money The amount of money
    //@param newCoin6rank The level of wealth
    //@param newCoin6pic The level of wealth
    //@param isSafeStar Streamer signing
    //@param photoUrl Avatar border
    //@param showRankNum The number of displays, initialized 0, display the first N digits
    //@param isSupMystery Whether or not it is a protector (none | 1 is a protector)
    companion object{
        /**
         * Pinned so serialized copies still read after fields change; a different value makes
         * older streams fail with InvalidClassException.
         */
        private const val serialVersionUID = 8123125157139971729L
    }
}
