// Stand-in for Tencent TCMediaX's effect parameters (TCEffectParam): a plain data holder.
package com.tencent.tcmediax.tceffectplayer.api.data;

public class TCEffectParam {
    public String resourcePath;
}
