package com.hf.hf_anim_player.util

// 视频的填充类型
enum class HFAlphaScaleType(index: Int) {
    ScaleToNone(0), // 原视频大小和位置
    ScaleToFill(1), // 铺满屏幕
    ScaleAspectFitCenter(2), // 按照宽高比适配屏幕居中
    ScaleAspectFill(3), // 按照宽高比铺满屏幕
    TopFill(4), // 顶部铺满居中
    BottomFill(5), // 底部铺满居中
    LeftFill(6), // 左部铺满居中
    RightFill(7), // 右部铺满居中
    TopFit(8), // 顶部适配居中
    BottomFit(9), // 底部适配居中
    LeftFit(10), // 左部适配居中
    RightFit(11), // 右部适配居中
    ;

    companion object {
        //    0. 原视频大小和位置, 1.铺满屏幕, 2. 宽高比适配屏幕, 3. 宽高比铺满屏幕, 4. 顶部铺满, 5. 底部铺满, 6. 左部铺满, 7. 右部铺满, 8. 顶部适配, 9. 底部适配, 10. 左部适配, 11. 右部适配
        fun convertFrom(index: Int): HFAlphaScaleType {
            // Values 0..11 map in declaration order. Any other value, including negatives, becomes
            // ScaleToFill instead of throwing.
            return when (index) {
                0 -> ScaleToNone
                1 -> ScaleToFill
                2 -> ScaleAspectFitCenter
                3 -> ScaleAspectFill
                4 -> TopFill
                5 -> BottomFill
                6 -> LeftFill
                7 -> RightFill
                8 -> TopFit
                9 -> BottomFit
                10 -> LeftFit
                11 -> RightFit
                else -> ScaleToFill // 其他数值全部处理为全屏铺满
            }
        }
    }
}
