package com.fv.live.search.bean;

/**
 * Search mode values. Keep their exact spelling and case, for example "wallPaper".
 */
public interface SearchType {

    // 搜索方式。all 综合 video 视频 wallPaper 壁纸 im 社群 alias 用户(昵称/别名) rid 用户(ID) init 初始化
    String TYPE_ALL = "all";
    String TYPE_VIDEO = "video";
    String TYPE_WALLPAPER = "wallPaper";
    String TYPE_IM = "im";
    String TYPE_ALIAS = "alias";
    String TYPE_RID = "rid";
    String TYPE_TOPIC = "topic";
    String TYPE_INIT = "init";

}
