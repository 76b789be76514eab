package com.fv.live.connectseat.bean

/**
 * The "gemstoneConfig" object of a PK state message (ConnectPk1570Bean); no caller reads its fields.
 */
class GemstoneInfo
