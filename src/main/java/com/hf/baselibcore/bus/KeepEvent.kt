package com.hf.baselibcore.bus

/**
 * Marker for event and bean classes that are serialized or delivered by type and so must keep
 * their names and fields.
 */
interface KeepEvent
