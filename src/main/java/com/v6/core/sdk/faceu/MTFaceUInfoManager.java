/*
 * Loads a face-sticker configuration (JSON) from app assets or the file system, groups its texture
 * entries by face index, and builds, for each face, lists of frame image paths that callers then
 * query frame by frame. Either init method goes through loadFaceUConfig, which reads the file,
 * calls parseFaceUJson to fill the effect fields and m_TextureList, then getGiftUrlListArray to
 * turn each texture into a list of existing frame files. The per-texture getters all normalise the
 * face index with checkFaceIndex and most wrap the texture index with checkIndex before reading
 * m_TextureList. Call clear before loading another config, because parsing appends to
 * m_TextureList and getGiftUrlListArray reuses a non-empty cached map.
 */
package com.v6.core.sdk.faceu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.v6.core.sdk.FileUtils;
import com.v6.core.sdk.JsonUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MTFaceUInfoManager {
    private static final String TAG = "MTFaceUInfoManager";

    private static final int COMMON_EFACEINDEX = 0;

    private MTFaceUInfoBean mFaceUInfoBean = null;

    /**
     * Texture entries keyed by their efaceindex; filled by parseFaceUJson, where entries under
     * COMMON_EFACEINDEX are merged into every other face's list.
     */
    private Map<Integer, List<MTFaceUInfoBean.TextureBean>> m_TextureList = null;
    /**
     * Per face index, one List<String> of frame file paths per texture, in the same order as
     * m_TextureList; built by getGiftUrlListArray.
     */
    private Map<Integer, List<Object>> m_GiftUrlListArray = null;
    /**
     * Base folder of the effect, set by loadFaceUConfig before parsing so getGiftUrlListArray can
     * build paths under it.
     */
    private String m_FaceuGiftFolder = null;

    private int m_Type;
    private int m_Loop;
    private String m_Version;
    private String m_Music;
    private int m_Framerate;
    private String m_EffectName;
    private String m_EffectID;
    private String instructions;

    private int faceCount;

    /**
     * Once set by setEndOfFlag, getPropertyImageUrlList returns null until clear resets it.
     */
    private boolean m_EndOfFlags = false;

    public MTFaceUInfoManager() {
        m_TextureList = new HashMap<>();
    }


    /**
     * The path is opened relative to the app's assets, though the existence check in
     * loadFaceUConfig still goes through FileUtils on the same string.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int initWithAssetsConfig(Context context, String path) {
        return loadFaceUConfig(context, path);
    }

    /**
     * A null context makes loadFaceUConfig read the path as a plain file.
     */
    public int initWithLocalConfig(String path) {
        return loadFaceUConfig(null, path);
    }

    /**
     * After clear, drops the maps themselves.
     */
    public void release() {
        clear();
        m_TextureList = null;
        m_GiftUrlListArray = null;
        m_FaceuGiftFolder = null;
    }

    /**
     * Resets the parsed state but keeps the map objects.
     */
    public void clear() {


        if (null != m_GiftUrlListArray) {
            m_GiftUrlListArray.clear();
        }

        mFaceUInfoBean = null;
        if (null != m_TextureList) {
            m_TextureList.clear();
        }
        m_EndOfFlags = false;
    }


    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }


    /**
     * Maps any out-of-range or single-face request to face 1: with faceCount 3, indexes 0 to 3
     * pass through and 5 or -1 become 1; with faceCount 0 or 1 every index becomes 1.
     */
    private int checkFaceIndex(int esocefaceindex) {


        // 小于0、大于faceCount 以及 faceCount <= 1 的时候索引都为1
        if (esocefaceindex < 0 || esocefaceindex > faceCount) {
            esocefaceindex = 1;
        }

        if (faceCount <= 1) {
            esocefaceindex = 1;
        }

        return esocefaceindex;
    }

    /**
     * Wraps an index past the end of that face's texture list, e.g. index 7 with 3 textures gives
     * 1; negative indexes are returned unchanged.
     */
    private int checkIndex(int esocefaceindex, int index) {
        if (index >= m_TextureList.get(esocefaceindex).size()) {
            index = index % (m_TextureList.get(esocefaceindex).size());
        }
        return index;
    }

    /**
     * Returns 0 on success or a negative code: -108 when neither config2 nor config exists, -111
     * on a read error, -110 when the frame path lists can't be built, otherwise the code from
     * parseFaceUJson.
     */
    private int loadFaceUConfig(Context paramContext, String path) {

        /**
         * 支持加载两种配置文件
         * 如果加载配置失败，参看初始化时输出的错误号
         */
        String config2file = MTStringUtils.appendUrlString(path, "config2");
        // config2 wins over config when both exist.
        if (!FileUtils.isFileExists(config2file)) {

            String configfile = MTStringUtils.appendUrlString(path, "config");
            if (!FileUtils.isFileExists(configfile)) {
                return -108;
            }
            config2file = configfile;
        }

        // load json string
        StringBuilder http = new StringBuilder();
        InputStreamReader inputreader = null;
        try {
            InputStream stream = null;
            if (paramContext != null) {
                stream = paramContext.getAssets().open(config2file);
                inputreader = new InputStreamReader(stream);
            } else {
                FileInputStream fis = new FileInputStream(config2file);
                inputreader = new InputStreamReader(fis);
            }
            BufferedReader bufreader = new BufferedReader(inputreader);

            String linestr = null;
            // Lines are joined with no separator, which JSON parsing tolerates since newlines are
            // only whitespace there.
            while ((linestr = bufreader.readLine()) != null) {
                http.append(linestr);
            }

            bufreader.close();
            inputreader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -111;
        } finally {
            if (inputreader != null) {
                try {
                    inputreader.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Must be set before getGiftUrlListArray runs below, since every frame path is built from
        // it.
        m_FaceuGiftFolder = path;

        //添加空值处理，如果加载脸贴配置json文件失败,相应处理
        int r = parseFaceUJson(http.toString());
        // The url map is only built when parsing succeeded; on failure the field is set to null,
        // discarding any lists already added for earlier faces.
        if (r == 0 && (m_GiftUrlListArray = getGiftUrlListArray()) == null) {
            return -110;
        }
        return r;
    }


    /**
     * Builds the frame file name as imageName followed by the frame number and ".png", e.g. "eye"
     * and 4 give "eye4.png"; unlike most getters the texture index is not wrapped.
     */
    public String GetImageName(int esocefaceindex, int textureindex, int imageIndex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).imageName + imageIndex + ".png";
    }

    /**
     * Sums getTextureFrameCount over the face's textures, so skip counts are included.
     */
    public int GetImageTotalNum(int esocefaceindex) {
        int count = 0;
        for (int i = 0; i < getTextureNum(esocefaceindex); i++) {
            count += getTextureFrameCount(esocefaceindex, i);
        }
        return count;
    }

    /**
     * Returns only the texture's image folder; imageIndex is not used.
     */
    public String getImageFolderName(int esocefaceindex, int textureindex, int imageIndex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).imageName;
    }

    /**
     * @param faceUInfo json string of the face sticker config
     * @return 0 success, otherwise an error code
     */
    private int parseFaceUJson(String faceUInfo) {

        // Empty or invalid content is rejected before parsing with -109.
        if (!MTStringUtils.isValidString(faceUInfo)) {
            return -109;
        }


        try {
            // A null result gives -112 and any exception during parsing or grouping gives -113.
            mFaceUInfoBean = JsonUtils.fromJson(faceUInfo, MTFaceUInfoBean.class);
            if (mFaceUInfoBean == null) {
                return -112;
            }

            m_EffectName = mFaceUInfoBean.getName();
            m_EffectID = mFaceUInfoBean.getID();
            m_Type = mFaceUInfoBean.getType();
            m_Loop = mFaceUInfoBean.getLoop();
            m_Version = mFaceUInfoBean.getVersion();
            m_Music = mFaceUInfoBean.getMusic();
            m_Framerate = mFaceUInfoBean.getFramerate();
            instructions = mFaceUInfoBean.getInstructions();
            // faceCount drives checkFaceIndex for every later lookup.
            faceCount = mFaceUInfoBean.getSefacecount();

            for (int i = 0; i < mFaceUInfoBean.texture.size(); i++) {

                MTFaceUInfoBean.TextureBean bean = mFaceUInfoBean.texture.get(i);
                if (bean != null) {
                    // Entries keep their config order within each face; null entries are skipped.
                    if (m_TextureList.get(bean.efaceindex) != null) {
                        m_TextureList.get(bean.efaceindex).add(bean);
                    } else {
                        List list = new ArrayList<MTFaceUInfoBean.TextureBean>();
                        list.add(bean);
                        m_TextureList.put(bean.efaceindex, list);
                    }
                }

            }

            // Shared textures under index 0 are moved only when other faces exist, e.g. keys
            // {0,1,2} become {1,2}, each list ending with the index-0 textures; a config that has
            // only index 0 keeps it as is.
            if (m_TextureList.keySet().size() > 1 && m_TextureList.containsKey(COMMON_EFACEINDEX)) {
                List<MTFaceUInfoBean.TextureBean> removeList = m_TextureList.remove(COMMON_EFACEINDEX);

                if (null != removeList) {
                    Set<Integer> keyList = m_TextureList.keySet();
                    for (Integer inx : keyList) {
                        m_TextureList.get(inx).addAll(removeList);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            return -113;
        }
        return 0;
    }

    /**
     * Takes the largest mframeCount across all faces; skipcount is not added here, unlike
     * getTextureFrameCount.
     */
    public int getTextureMaxFrameCount() {
        int count = 0;
        Set<Integer> s = m_TextureList.keySet();
        for (Integer starrayList : s) {
            List<MTFaceUInfoBean.TextureBean> arrayList = m_TextureList.get(starrayList);
            for (int i = 0, n = arrayList.size(); i < n; i++) {
                if (count < arrayList.get(i).mframeCount) {
                    count = arrayList.get(i).mframeCount;
                }
            }
        }
        return count;
    }

    /**
     * Returns the size of the face's texture list, or 0 with a printed stack trace if the lookup
     * throws.
     */
    public int getTextureNum(int esocefaceindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);

        int count = 0;
        try {
            if (esocefaceindex < 0) {
                Set<Integer> s = m_TextureList.keySet();
                for (Integer starrayList : s) {
                    List<MTFaceUInfoBean.TextureBean> arrayList = m_TextureList.get(starrayList);
                    count += arrayList.size();
                }

            } else {
                List<MTFaceUInfoBean.TextureBean> arrayList = m_TextureList.get(esocefaceindex);
                count = arrayList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }

        return count;
    }

    /**
     * Frame count is mframeCount plus skipcount, e.g. 10 and 2 give 12 frames, numbered 0 to 11 in
     * getGiftUrlListArray.
     */
    public int getTextureFrameCount(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);

        return m_TextureList.get(esocefaceindex).get(textureindex).mframeCount + m_TextureList.get(esocefaceindex).get(textureindex).skipcount;
    }

    public int getTextureRadius(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);

        return m_TextureList.get(esocefaceindex).get(textureindex).mradius;
    }

    public int getTextureX(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).anchor_offset_x;
    }

    public int getTextureY(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).anchor_offset_y;
    }

    public int getTextureW(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).asize_offset_x;
    }

    public int getTextureH(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).asize_offset_y;
    }

    public float getTextureScaleRatio(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).scale_ratio;
    }

    public int getTextureScaleType(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).scale_Type;
    }

    public float getTextureNewMidX(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).new_mid_x;
    }

    public float getTextureNewMidY(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).new_mid_y;
    }

    public int getTextureRadiusType(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).radius_Type;
    }

    public int getTexExpressionType(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).expressiontype;
    }

    public float getTextureLandScaleRatio(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).land_scale_ratio;
    }

    public float getTextureLandNewMidX(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).land_new_mid_x;
    }

    public float getTextureLandNewMidY(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).land_new_mid_y;
    }

    public int getTextureLandAnchorOffsetX(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).land_anchor_offset_x;
    }

    public int getTextureLandAnchorOffsetY(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).land_anchor_offset_y;
    }

    public int getTextureMidType(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).mid_Type;
    }

    public float getTextureMidX(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).mid_x;
    }

    public float getTextureMidY(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).mid_y;
    }

    /**
     * Number of existing frame paths kept for this texture, which can be below
     * getTextureFrameCount when skipped frames were missing.
     */
    public int getPropertyImageUrlListSize(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return ((List) m_GiftUrlListArray.get(esocefaceindex).get(textureindex)).size();
    }

    public int getSkipCount(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).skipcount;
    }

    /**
     * Wraps the texture index in the same way as checkIndex.
     */
    public String getTextureFolderName(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        if (textureindex >= m_TextureList.get(esocefaceindex).size()) {
            textureindex = textureindex % (m_TextureList.get(esocefaceindex).size());
        }
        return m_TextureList.get(esocefaceindex).get(textureindex).imageName;
    }

    public int getTextureFaceCount(int esocefaceindex, int textureindex) {
        esocefaceindex = checkFaceIndex(esocefaceindex);
        textureindex = checkIndex(esocefaceindex, textureindex);
        return m_TextureList.get(esocefaceindex).get(textureindex).mfaceCount;
    }

    /**
     * Always returns 0.
     */
    public int setEndOfFlag() {
        m_EndOfFlags = true;
        return 0;
    }

    /**
     * Returns one frame path per texture of the face for the given effect frame, or null when
     * nothing is loaded, the end flag is set, or a multi-face config has no lists for that face.
     */
    public List<String> getPropertyImageUrlList(int esocefaceindex, int mEffectFrameIndex) {
        if (mEffectFrameIndex < 0) {
            mEffectFrameIndex = 0;
        }

        if (m_TextureList.size() == 0 || m_GiftUrlListArray == null || m_EndOfFlags) {
            return null;
        }

        esocefaceindex = checkFaceIndex(esocefaceindex);
        // With a single face the containsKey check is bypassed, so a missing key reaches the loop
        // and its exception is caught there.
        if (!m_GiftUrlListArray.containsKey(esocefaceindex) && faceCount > 1) {
            return null;
        }

        List<String> urlList = new ArrayList<String>();

        try {
            for (int j = 0; j < m_GiftUrlListArray.get(esocefaceindex).size(); j++) {
                List list = (List) m_GiftUrlListArray.get(esocefaceindex).get(j);
                // Textures with no frame paths are skipped, so the result can be shorter than the
                // texture count.
                if (list == null || list.size() <= 0) {
                    continue;
                }
                // Looping wraps the frame, e.g. frame 7 over 5 paths gives index 2; when m_Loop is
                // 0 the later check holds it at index 4.
                int newindex = mEffectFrameIndex % list.size();

                // 不循环时，超出末尾后停留在最后一帧
                if (mEffectFrameIndex >= list.size() && m_Loop == 0) {
                    newindex = list.size() - 1;
                }

                urlList.add((String) list.get(newindex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlList;
    }

    /**
     * A config with sefacecount 0 still reports one face once frame paths were built, and none
     * otherwise.
     */
    public int getFaceCount() {
        int count = faceCount;
        if (faceCount == 0) {
            if (m_GiftUrlListArray != null) {
                count = 1;
            } else {
                count = 0;
            }
        }
        return count;
    }


    public int getFramerate() {
        return m_Framerate;
    }

    public String getMusicFileName() {
        return m_Music;
    }

    public String getInstructions() {
        return instructions;
    }

    /**
     * Builds the per-face, per-texture lists of existing frame files, or returns null when there
     * are no textures or any required frame file is missing; a non-empty map already built is
     * returned without checking files again.
     */
    public Map<Integer, List<Object>> getGiftUrlListArray() {

        if (m_TextureList.isEmpty()) {
            return null;
        }


        if (null != m_GiftUrlListArray && !m_GiftUrlListArray.isEmpty()) {
            return m_GiftUrlListArray;
        }

        Set<Integer> keys = m_TextureList.keySet();

        for (Integer key : keys) {
            // Each key goes through checkFaceIndex inside the getters, so lookups use the
            // normalised index, not necessarily the key itself.
            int listSize = getTextureNum(key);

            for (int i = 0; i < listSize; i++) {

                List<String> urlList = new ArrayList<String>();

                int skip2 = getSkipCount(key, i);
                for (int j = 0; j < getTextureFrameCount(key, i); j++) {
                    // Path layout is folder/imageName/imageName plus frame number plus ".png",
                    // e.g. base/eye/eye3.png.
                    String url = m_FaceuGiftFolder + "/" + getImageFolderName(key, i, j) + "/" + GetImageName(key, i, j);
                    if (!FileUtils.isFileExists(url)) {
                        // missing frames within the skip range are tolerated
                        if (j > 0 && j <= skip2) {
                            continue;
                        } else {
                            return null;
                        }
                    }
                    urlList.add(url);

                }

                // The map is created lazily, so it stays null when every face has no textures.
                if (m_GiftUrlListArray == null) {
                    m_GiftUrlListArray = new HashMap<>();
                }
                if (m_GiftUrlListArray.get(key) != null) {
                    m_GiftUrlListArray.get(key).add(urlList);
                } else {
                    List<Object> giftUrlList = new ArrayList<>();
                    giftUrlList.add(urlList);
                    m_GiftUrlListArray.put(key, giftUrlList);
                }

            }
        }

        return m_GiftUrlListArray;
    }
}
