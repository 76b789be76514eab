/*
 * Builds four-vertex quads of interleaved [x, y, z, u, v] floats whose texture coordinates sample
 * only the right half of the frame, u 0.5 to 1. calculateHalfRightVerticeData compares image and
 * view aspect ratios, then by scale type picks an inset quad showing the whole right half (fit
 * modes) or a full-screen quad with a cropped texture (fill modes and default). It then splits the
 * result into caller-supplied position and texture arrays.
 */
package com.hf.hf_anim_player.util;

public class TextureCropUtil {

    /**
     * 建立全畫面的頂點數據，紋理取右半部並依四邊比例裁切
     * @param leftStart 左側裁切比例 (以右半部寬度為基準)
     * @param leftStartV 上方裁切比例
     * @param rightEnd 右側裁切比例 (以右半部寬度為基準)
     * @param bottomV 下方裁切比例
     * @return 頂點數據陣列，格式為 [x, y, z, u, v]，共 4 個頂點
     */
    public static float[] createQuadVertices(float leftStart, float leftStartV, float rightEnd, float bottomV) {
        // Crop ratios measured on the right half map into full-texture u: leftStart 0.2 gives u
        // 0.6 and rightEnd 0.2 gives u 0.9, so zeros keep 0.5 to 1.
        float leftU = leftStart / 2.0f + 0.5f;
        float bottomTexV = 1.0f - bottomV;
        float rightU = 1.0f - rightEnd / 2.0f;
        float quadVertices[] = new float[]{
                //頂點座標              紋理座標 (u, v)
                -1.0f,  1.0f, 0.0f,   leftU, leftStartV,      // 左上
                -1.0f, -1.0f, 0.0f,   leftU, bottomTexV,      // 左下
                1f, 1.0f, 0.0f,   rightU, leftStartV,         // 右上
                1f, -1.0f, 0.0f,   rightU, bottomTexV,        // 右下
        };
        return quadVertices;
    }

    /**
     * 依四邊比例內縮頂點範圍，紋理取完整的右半部
     * @param leftStart 左側內縮比例
     * @param leftStartV 上方內縮比例
     * @param rightEnd 右側內縮比例
     * @param bottomV 下方內縮比例
     * @return 頂點數據陣列，格式為 [x, y, z, u, v]，共 4 個頂點
     */
    public static float[] createFlippedVertices(float leftStart, float leftStartV, float rightEnd, float bottomV) {
        // Per-side ratios from 0 to 1 become clip-space edges from -1 to 1: leftStart 0.25 gives x
        // -0.5 and bottomV 0.25 gives y -0.5.
        float leftX = leftStart * 2.0f - 1.0f;
        float topY = 1.0f - leftStartV * 2.0f;
        float bottomY = bottomV * 2.0f - 1.0f;
        float rightX = 1.0f - rightEnd * 2.0f;
        float flipped[] = new float[]{
                //頂點座標                             紋理座標 (u, v)
                leftX, topY, 0f,                       0.5f, 0f,     // 左上
                leftX, bottomY, 0f,                    0.5f, 1f,     // 左下
                rightX, topY, 0f,                      1f, 0f,       // 右上
                rightX, bottomY, 0f,                   1f, 1f,       // 右下
        };
        return flipped;
    }

    /**
     * 根據縮放模式和圖片尺寸計算對應的頂點和紋理座標
     * 紋理取用右半部
     *
     * @param scaleType 縮放模式（參考 HFAlphaScaleType）
     * @param imgWidth 原始圖片寬度
     * @param imgHeight 原始圖片高度
     * @param viewWidth 顯示視圖寬度
     * @param viewHeight 顯示視圖高度
     * @param vertices 用於存儲計算後的頂點座標陣列 (輸出參數)
     * @param texture 用於存儲計算後的紋理座標陣列 (輸出參數)
     * @return 完整的頂點數據陣列 [x, y, z, u, v, ...]
     */
    public static float[] calculateHalfRightVerticeData(HFAlphaScaleType scaleType,
                                                        float imgWidth,
                                                        float imgHeight,
                                                        float viewWidth,
                                                        float viewHeight,
                                                        float[] vertices,
                                                        float[] texture) {
        float quadVertices[] = null;
        // Ratios are width over height; a zero viewHeight or imgHeight makes them infinite or NaN
        // under float division, which then flows into every margin.
        float widthRatio = viewWidth / viewHeight;
        float imageRatio = imgWidth / imgHeight;

        float marginH = 0.0f;
        float marginV = 0.0f;
        // Fill margins, read only by the fill cases: image 200x100 in view 100x100 gives l 200 and
        // marginV 0.25; image 100x200 in that view gives marginH 0.25.
        if (imageRatio > widthRatio) {
            float l = imgWidth / widthRatio;
            marginV = (1.0f - imgHeight / l) / 2.0f;
        } else {
            float l = imgHeight * widthRatio;
            marginH = (1.0f - imgWidth / l) / 2.0f;
        }
        
        switch (scaleType) {
            // Fit cases inset one side by 1 - imageRatio/widthRatio, the /2 and *2 cancelling;
            // image ratio 0.5 in view ratio 1 gives 0.5, putting the bottom edge at y 0.
            case TopFit:
                quadVertices = createFlippedVertices(
                        0f, 0f, 0f,
                        (1.0f - imgWidth / widthRatio / imgHeight) / 2.0f * 2f
                );
                break;
            case BottomFit:
                quadVertices = createFlippedVertices(
                        0f, (1.0f - imgWidth / widthRatio / imgHeight) / 2.0f * 2f,
                        0f, 0f);
                break;
            // Left and right fit use 1 - widthRatio/imageRatio instead; image ratio 2 in view
            // ratio 1 gives 0.5, so LeftFit's x runs from -1 to 0.
            case LeftFit:
                quadVertices = createFlippedVertices(
                        0f, 0f,
                        (1.0f - imgHeight * widthRatio / imgWidth) / 2.0f * 2f, 0f);
                break;
            case RightFit:
                quadVertices = createFlippedVertices(
                        (1.0f - imgHeight * widthRatio / imgWidth) / 2.0f * 2f, 0f,
                        0f, 0f
                );
                break;
            // Centered fit splits the inset over two sides: image ratio 2 in view ratio 1 gives
            // fitMarginH 0.25, so x runs from -0.5 to 0.5 with full height.
            case ScaleAspectFitCenter: {
                float fitMarginH = 0.0f;
                float fitMarginV = 0.0f;
                if (imageRatio > widthRatio) {
                    fitMarginH = (1.0f - imgHeight * widthRatio / imgWidth) / 2.0f;
                } else {
                    fitMarginV = (1.0f - imgWidth / widthRatio / imgHeight) / 2.0f;
                }
                quadVertices = createFlippedVertices(
                        fitMarginH, fitMarginV, fitMarginH, fitMarginV
                );
                break;
            }
            // Fill cases keep a full-screen quad and crop the texture; centered here, and pushed
            // to one side below by doubling that margin and zeroing the opposite one.
            case ScaleAspectFill:
                quadVertices = createQuadVertices(
                        marginH, marginV, marginH, marginV
                );
                break;
            case LeftFill:
                quadVertices = createQuadVertices(
                        0f, marginV,
                        marginH * 2f, marginV
                );
                break;
            case RightFill:
                quadVertices = createQuadVertices(
                        marginH * 2f, marginV,
                        0f, marginV
                );
                break;
            case TopFill:
                quadVertices = createQuadVertices(
                        marginH, 0f,
                        marginH, marginV * 2f
                );
                break;
            case BottomFill:
                quadVertices = createQuadVertices(
                        marginH, marginV * 2f,
                        marginH, 0f
                );
                break;
            // Any other scale type shows the whole right half on a full-screen quad.
            default: {
                quadVertices = createQuadVertices(
                        0f, 0f,
                        0f, 0f
                );
                break;
            }
        }
        // Unpacks 4 vertices: x and y fill vertices[0..7], u and v fill texture[0..7], z is
        // dropped; either array shorter than 8 throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < quadVertices.length / 5; j++) {
            vertices[j * 2] = quadVertices[j * 5];
            vertices[j * 2 + 1] = quadVertices[j * 5 + 1];
            texture[j * 2] = quadVertices[j * 5 + 3];
            texture[j * 2 + 1] = quadVertices[j * 5 + 4];
        }
        return quadVertices;
    }
}
