// Stand-in for ZEGO LiveRoom's ZegoPublishStreamQuality entity (legacy zegoliveroom): the engine that would fill it is not present here.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}
