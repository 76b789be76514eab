/*
 * Describes the fortune tab screen as one of three states: Loading before any fortune exists,
 * Content holding a fortune plus a switching flag, or a full-page Error.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongFortune

/** 运势 Tab UI 态：读 [com.fv.live.shudong.bean.ShuDongFortune] */
internal sealed interface ShuDongLuckUiState {
    data object Loading : ShuDongLuckUiState

    /**
     * 运势正文；[switching]=true 表示切星座中（保留旧内容，
     * 不整页替换为 Loading）。
     */
    data class Content(
        val fortune: ShuDongFortune,
        val switching: Boolean = false
    ) : ShuDongLuckUiState

    /** 整页错误（首次加载失败） */
    data class Error(
        val message: String = ""
    ) : ShuDongLuckUiState
}
