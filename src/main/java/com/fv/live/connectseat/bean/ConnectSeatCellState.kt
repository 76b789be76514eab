/*
 * Mutable holder pairing a seat's CellState with an optional uid, type, and tag list of other seat
 * states.
 */
package com.fv.live.connectseat.bean

/**
 * 麦位数据源
 */
class ConnectSeatCellState(var cellState:CellState,var uid:String?=null,var tag: ArrayList<ConnectSeatCellState>?,var type:String?=null) {
    enum  class CellState{
        NORMAL,PUBLISH,PLAY,EMPTY
    }
}
