package com.hf.baselib.bean

/**
 * 连麦布局中的用户项（layout.userlist）
 */
class V6LayoutUserListBean
