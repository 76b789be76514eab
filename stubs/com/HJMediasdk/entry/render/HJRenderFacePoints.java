// Stand-in for the HJ media SDK's face-point type (HJRenderFacePoints): no face renderer is present here.
package com.HJMediasdk.entry.render;

public class HJRenderFacePoints {
    /** One face's points; the code only keeps a list of them. */
    public static class a_2 {
    }
}
