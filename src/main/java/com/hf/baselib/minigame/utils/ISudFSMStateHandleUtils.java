/*
 * Answers the game's state handle with success, serializing an MGStateResponse whose ret_code is 0
 * and ret_msg is "success" through SudJsonUtils.
 */
package com.hf.baselib.minigame.utils;

import com.hf.baselib.minigame.state.MGStateResponse;

import tech.sud.gip.core.ISudFSMStateHandle;

public class ISudFSMStateHandleUtils {

    /**
     * 返回 SUCCESS 给游戏
     */
    public static void handleSuccess(ISudFSMStateHandle handle) {
        MGStateResponse resultResponse = new MGStateResponse();
        resultResponse.ret_code = 0;
        resultResponse.ret_msg = "success";
        handle.success(SudJsonUtils.toJson(resultResponse));
    }
}
