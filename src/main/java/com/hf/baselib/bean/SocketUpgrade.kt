/*
 * Upgrade message extending BaseMsg that carries text, image and button URLs, a button label,
 * separate PC images and colour, a stay time, and two further strings.
 */
package com.hf.baselib.bean

import org.jetbrains.annotations.NotNull

/**
 * Every string is marked NotNull and none has a default, so callers must supply all eleven values.
 */
class SocketUpgrade(@NotNull var content: String,
                    @NotNull var imgUrl: String,
                    @NotNull var btnName: String,
                    @NotNull var bgImgUrl: String,
                    @NotNull var buttonImgUrl: String,
                    @NotNull var bgImgPcUrl: String,
                    @NotNull var buttonImgPcUrl: String,
                    @NotNull var btnPcColor: String,
                    var stayTime: Int,
                    @NotNull var padapi: String,
                    @NotNull var module: String) : BaseMsg()
