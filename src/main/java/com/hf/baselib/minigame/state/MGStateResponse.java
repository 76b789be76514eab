package com.hf.baselib.minigame.state;

/**
 * Reply to a game state callback: ret_code 0 is success.
 */
public class MGStateResponse {
    public int ret_code;
    public String ret_msg;
}
