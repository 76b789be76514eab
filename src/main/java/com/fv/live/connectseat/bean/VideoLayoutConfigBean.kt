package com.fv.live.connectseat.bean

/**
 * The video layout config: for each user count (the key, e.g. "3") the layout options.
 */
class VideoLayoutConfigBean : HashMap<String, List<VideoLayoutItemBean>>()
