package com.hf.login.utils

/**
 * 该文件用来表示网络的信息 OPERATOR_CT-电信 OPERATOR_CU-联通 OPERATOR_CM-移动
 */
object NetConst {
    //移动
    const val OPERATOR_CM: String = "CM"

    //电信
    const val OPERATOR_CT: String = "CT"

    //联通
    const val OPERATOR_CU: String = "CU"
}
