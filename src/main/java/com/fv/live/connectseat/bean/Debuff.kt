package com.fv.live.connectseat.bean

/**
 * The "debuff" object of a PK state message (ConnectPk1570Bean); no caller reads its fields.
 */
class Debuff
