/*
 * Holds the parsed face-sticker config, with field names matching the JSON keys. The top-level
 * fields describe the whole effect and have getters. texture holds one TextureBean per texture
 * entry, and those entries expose their fields only directly.
 */
package com.v6.core.sdk.faceu;

import java.util.List;

/**
 * The face-sticker config (config2/config JSON): effect facts and one entry per texture.
 * Field names are the JSON keys.
 */
public class MTFaceUInfoBean {
    public String name;
    public String ID;
    public int type;
    public int loop;
    public String version;
    public String music;
    public int framerate;
    public String instructions;
    public int sefacecount;
    /**
     * One element per texture of the effect, in the order the config lists them.
     */
    public List<TextureBean> texture;

    public String getName() {
        return name;
    }

    public String getID() {
        return ID;
    }

    public int getType() {
        return type;
    }

    public int getLoop() {
        return loop;
    }

    public String getVersion() {
        return version;
    }

    public String getMusic() {
        return music;
    }

    public int getFramerate() {
        return framerate;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getSefacecount() {
        return sefacecount;
    }

    /**
     * Placement of one texture, covering frame count, skip count, radius, anchor and size offsets,
     * scale and mid point, each with its type selector. The land_-prefixed fields are a second set
     * of the scale, mid-point and anchor-offset values.
     */
    public static class TextureBean {
        public int efaceindex;
        public String imageName;
        public int mframeCount;
        public int skipcount;
        public int mfaceCount;
        public int mradius;
        public int radius_Type;
        public int anchor_offset_x;
        public int anchor_offset_y;
        public int asize_offset_x;
        public int asize_offset_y;
        public float scale_ratio;
        public int scale_Type;
        public float new_mid_x;
        public float new_mid_y;
        public int expressiontype;
        public float land_scale_ratio;
        public float land_new_mid_x;
        public float land_new_mid_y;
        public int land_anchor_offset_x;
        public int land_anchor_offset_y;
        public int mid_Type;
        public float mid_x;
        public float mid_y;
    }
}
