/*
 * Models a room's microphone seat layout as a message: a separate compere entry, a list of seat
 * entries, a wheatNum string and a list of relation lines drawn between seats. Nested types
 * describe each seated user, that seat's mini-game and Sud game attachments, and each relation
 * line. Seat entries are equal by uid alone, while connectPkEquals compares a wider PK-related set
 * of fields. Transient fields are skipped by Java serialization and, under Gson's default
 * settings, by JSON mapping, so they hold only values set locally. A field-level adapter turns any
 * non-object cnInfo value into null instead of a parse error.
 */
package com.fv.live.room.bean;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.hf.baselib.bean.BaseMsg;
import com.hf.baselib.bean.ColourfulNickInfoBean;
import com.hf.baselib.bean.NickTypeInfoBean;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class RadioMICListBean extends BaseMsg {

    /**
     * The compere is held apart from the content list; code that walks content does not reach it
     * through that list.
     */
    private RadioMICContentBean compere;
    /**
     * The getter returns this same list reference, so changes a caller makes to it show up in this
     * bean; it stays null when never set.
     */
    private List<RadioMICContentBean> content;
    private String wheatNum;
    private List<RelationLineBean> relationLineList;

    /**
     * Java serialization compares this value on read; changing it makes previously serialized
     * instances of this class fail to load.
     */
    private static final long serialVersionUID = -3067241042237848487L;

    public RadioMICContentBean getCompere() {
        return compere;
    }

    public List<RadioMICContentBean> getContent() {
        return content;

    }

    public List<RelationLineBean> getRelationLineList() {
        return relationLineList;
    }

    public String getWheatNum() {
        return wheatNum;
    }

    public void setCompere(RadioMICContentBean compere) {
        this.compere = compere;
    }

    public void setContent(List<RadioMICContentBean> content) {
        this.content = content;
    }

    public void setRelationLineList(List<RelationLineBean> relationLineList) {
        this.relationLineList = relationLineList;
    }

    public void setWheatNum(String wheatNum) {
        this.wheatNum = wheatNum;
    }

    @Override
    public String toString() {
        // Prints only content and compere; wheatNum and relationLineList are left out.
        return "RadioMICListBean{" +
                "content=" + content +
                ", compere=" + compere +
                '}';
    }

    /**
     * One seat entry. Cloneable gives shallow copies through clone, and Serializable lets it pass
     * through Java serialization under its own serialVersionUID. equals and hashCode look at uid
     * alone.
     */
    public static class RadioMICContentBean implements Cloneable, Serializable {

        private static final long serialVersionUID = -1L;

        /**
         * Public and non-transient, so a JSON key of the same name would also fill it. The int
         * constructor sets it, and the no-arg constructor leaves it 0.
         */
        public int itemViewType;

        public RadioMICContentBean(int itemViewType) {
            this.itemViewType = itemViewType;
        }

        public RadioMICContentBean() {
        }

        private int blindDateLoveHeartType;

        private String uid;
        private String coin6rank;
        private String coin6pic;
        private String newCoin6rank;
        private String newCoin6pic;
        private String charm;
        private String sound;
        /**
         * Both are transient, so after JSON mapping or Java deserialization they are null until
         * setVolume or setLocatVolume runs. volume still takes part in connectPkEquals and
         * toString.
         */
        private transient String volume,locatVolume;
        private String alias;
        private String pkValue;
        /**
         * Accessors are isPkMvp and setPkMvp, but field-name mapping uses the key "isPkMvp"; the
         * value defaults to false when absent.
         */
        private boolean isPkMvp;
        private String picuser;
        private String seat;
        private RadioMiniGameBean mini_game;
        private RadioSudGameBean sud_game;
        private int blindDataCustomFileld;
        private String blindLoveSeate;
        /**
         * The annotation routes only this one field through ColourfulNickInfoAdapter; other uses
         * of ColourfulNickInfoBean are unaffected.
         */
        @JsonAdapter(value = ColourfulNickInfoAdapter.class)
        private ColourfulNickInfoBean cnInfo;

        public ColourfulNickInfoBean getCnInfo() {
            return cnInfo;
        }

        public void setCnInfo(ColourfulNickInfoBean cnInfo) {
            this.cnInfo = cnInfo;
        }

        private NickTypeInfoBean nickType;

        private String network,light,sex;

        private String isHead;

        public boolean isPrivateMic() {
            return isPrivateMic;
        }

        public void setPrivateMic(boolean privateMic) {
            isPrivateMic = privateMic;
        }

        /**
         * Declared after its accessors; it defaults to false and, unlike the transient flags, is
         * carried by both JSON mapping and Java serialization.
         */
        private boolean isPrivateMic;

        private String report;
        private String utype;
        private String channel;
        private String uploadip;
        private String flvtitle;
        private String avatar_border;
        private String flag;
        private String rid;
        /**
         * Transient, so a hat value never arrives from JSON or Java deserialization; only setHat
         * fills it, though toString still prints it.
         */
        private transient String hat;
        private String headPicUrl;
        private String headWebpUrl;
        private int blindDateStep;
        private String blidDateHatPic;
        private String wealthrank;
        private int avatarHeadType;
        private String hatKingHatUrl;
        private String borderFail;
        private String choice;

        public String getHatKingHatUrl() {
            return hatKingHatUrl;
        }

        public void setHatKingHatUrl(String hatKingHatUrl) {
            this.hatKingHatUrl = hatKingHatUrl;
        }

        public int getBlindDataCustomFileld() {
            return blindDataCustomFileld;
        }

        public void setBlindDataCustomFileld(int blindDataCustomFileld) {
            this.blindDataCustomFileld = blindDataCustomFileld;
        }

        public String getBlidDateHatPic() {
            return blidDateHatPic;
        }

        public void setBlidDateHatPic(String blidDateHatPic) {
            this.blidDateHatPic = blidDateHatPic;
        }

        public int getBlindDateStep() {
            return blindDateStep;
        }

        public void setBlindDateStep(int blindDateStep) {
            this.blindDateStep = blindDateStep;
        }

        public String getCharm() {
            return charm;
        }

        public void setCharm(String charm) {
            this.charm = charm;
        }

        private String micHaloLottieUrl;

        public String getMicHaloLottieUrl() {
            return micHaloLottieUrl;
        }

        public void setMicHaloLottieUrl(String micHaloLottieUrl) {
            this.micHaloLottieUrl = micHaloLottieUrl;
        }

        /**
         * Transient flag that starts false after construction or deserialization and changes only
         * through setCanClose.
         */
        private transient boolean canClose;

        public String getLocatVolume() {
            return locatVolume;
        }

        public void setLocatVolume(String locatVolume) {
            this.locatVolume = locatVolume;
        }

        public String getWealthrank() {
            return wealthrank;
        }

        public void setWealthrank(String wealthrank) {
            this.wealthrank = wealthrank;
        }

        public String getCoin6rank() {
            return coin6rank;
        }

        public void setCoin6rank(String coin6rank) {
            this.coin6rank = coin6rank;
        }

        public String getCoin6pic() {
            return coin6pic;
        }

        public void setCoin6pic(String coin6pic) {
            this.coin6pic = coin6pic;
        }

        public String getNewCoin6rank() {
            return newCoin6rank;
        }

        public void setNewCoin6rank(String newCoin6rank) {
            this.newCoin6rank = newCoin6rank;
        }

        public String getNewCoin6pic() {
            return newCoin6pic;
        }

        public void setNewCoin6pic(String newCoin6pic) {
            this.newCoin6pic = newCoin6pic;
        }

        public boolean isCanClose() {
            return canClose;
        }

        public void setCanClose(boolean canClose) {
            this.canClose = canClose;
        }

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public String getLight() {
            return light;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIsHead() {
            return isHead;
        }

        public void setIsHead(String isHead) {
            this.isHead = isHead;
        }

        public String getChoice() {
            return choice;
        }

        public void setChoice(String choice) {
            this.choice = choice;
        }

        public String getBorderFail() {
            return borderFail;
        }

        public void setBorderFail(String borderFail) {
            this.borderFail = borderFail;
        }

        /**
         * Returns true only when every listed PK-related field matches, and false for a null
         * argument. Fields outside the list, such as seat, sex or nickType, are not compared. For
         * example, two entries equal in everything here but seated differently still match.
         */
        public boolean connectPkEquals(RadioMICContentBean micContentBean) {
            if(micContentBean == null){
                return false;
            }
            // Compared through getPkValue, so null, empty and "0" all normalise to "0" and count
            // as the same; for example, null against "0" passes this step, while "0" against "5"
            // returns false.
            if(!TextUtils.equals(getPkValue(),micContentBean.getPkValue())){
                return false;
            }
            // TextUtils.equals treats two nulls as equal. isPkMvp is read directly as a field, and
            // cnInfo goes through Objects.equals, which relies on ColourfulNickInfoBean's own
            // equals. volume is transient, so it matches only when both sides were set the same
            // way locally.
            return TextUtils.equals(uid,micContentBean.getUid()) && TextUtils.equals(rid,micContentBean.getRid())
                    && isPkMvp == micContentBean.isPkMvp
                    && TextUtils.equals(charm,micContentBean.charm)
                    && TextUtils.equals(sound,micContentBean.sound)
                    && TextUtils.equals(volume,micContentBean.volume)
                    && TextUtils.equals(picuser,micContentBean.picuser)
                    && TextUtils.equals(alias,micContentBean.alias)
                    && Objects.equals(cnInfo,micContentBean.cnInfo)
                    && TextUtils.equals(avatar_border,micContentBean.avatar_border)
                    && TextUtils.equals(headPicUrl,micContentBean.headPicUrl);
        }

        /**
         * Object.clone makes a shallow copy. The copy shares the same mini_game, sud_game, cnInfo
         * and nickType objects as the original, so changing one of those through the copy also
         * changes the original. String fields cannot be changed, so sharing them has no such
         * effect.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public static class ColourfulNickInfoAdapter implements JsonDeserializer<ColourfulNickInfoBean> {

            @Override
            public ColourfulNickInfoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // A string, number, array or JSON null for cnInfo falls through to null instead of
                // throwing; for example, "cnInfo":"" yields null, while "cnInfo":{...} is parsed.
                if (json != null && !json.isJsonNull() && json.isJsonObject()) {
                    // Delegates to the context for the plain class type; the field-level
                    // annotation is not applied to this call, so it does not loop back into this
                    // adapter.
                    return context.deserialize(json, ColourfulNickInfoBean.class);
                }
                return null;
            }
        }

        public int getAvatarHeadType() {
            return avatarHeadType;
        }

        public void setAvatarHeadType(int avatarHeadType) {
            this.avatarHeadType = avatarHeadType;
        }
        public int getBlindDateLoveHeartType() {
            return blindDateLoveHeartType;
        }

        public void setBlindDateLoveHeartType(int blindDateLoveHeartType) {
            this.blindDateLoveHeartType = blindDateLoveHeartType;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getPkValue() {
            // Normalises missing values: null gives "0", "" gives "0", and "15" is returned
            // unchanged. connectPkEquals relies on this.
            if(TextUtils.isEmpty(pkValue)){
                return "0";
            }
            return pkValue;
        }

        public void setPkValue(String pkValue) {
            this.pkValue = pkValue;
        }

        public boolean isPkMvp() {
            return isPkMvp;
        }

        public void setPkMvp(boolean pkMvp) {
            isPkMvp = pkMvp;
        }

        public String getPicuser() {
            return picuser;
        }

        public void setPicuser(String picuser) {
            this.picuser = picuser;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public RadioMiniGameBean getMini_game() {
            return mini_game;
        }

        public void setMini_game(RadioMiniGameBean mini_game) {
            this.mini_game = mini_game;
        }

        public RadioSudGameBean getSud_game() {
            return sud_game;
        }

        public void setSud_game(RadioSudGameBean sud_game) {
            this.sud_game = sud_game;
        }

        public NickTypeInfoBean getNickType() {
            return nickType;
        }

        public void setNickType(NickTypeInfoBean nickType) {
            this.nickType = nickType;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getAvatar_border() {
            return avatar_border;
        }

        public void setAvatar_border(String avatar_border) {
            this.avatar_border = avatar_border;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getUploadip() {
            return uploadip;
        }

        public void setUploadip(String uploadip) {
            this.uploadip = uploadip;
        }

        public String getFlvtitle() {
            return flvtitle;
        }

        public void setFlvtitle(String flvtitle) {
            this.flvtitle = flvtitle;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getHeadWebpUrl() {
            return headWebpUrl;
        }

        public void setHeadWebpUrl(String headWebpUrl) {
            this.headWebpUrl = headWebpUrl;
        }

        public String getHat() {
            return hat;
        }

        public void setHat(String hat) {
            this.hat = hat;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        @Override
        public String toString() {
            return "RadioMICContentBean{" +
                    "channel='" + channel + '\'' +
                    ", uploadip='" + uploadip + '\'' +
                    ", flvtitle='" + flvtitle + '\'' +
                    ", uid='" + uid + '\'' +
                    ", alias='" + alias + '\'' +
                    ", picuser='" + picuser + '\'' +
                    ", avatar_border='" + avatar_border + '\'' +
                    ", flag='" + flag + '\'' +
                    ", seat='" + seat + '\'' +
                    ", sound='" + sound + '\'' +
                    ", network='" + network + '\'' +
                    ", hat='" + hat + '\'' +
                    ", utype='" + utype + '\'' +
                    ", canClose=" + canClose +
                    ", volume='" + volume + '\'' +
                    ", locatVolume='" + locatVolume + '\'' +
                    ", light='" + light + '\'' +
                    ", sex='" + sex + '\'' +
                    ", blindDataCustomFileld=" + blindDataCustomFileld +
                    ", blindDateLoveHeartType=" + blindDateLoveHeartType +
                    ", blindDateStep=" + blindDateStep +
                    ", blindLoveSeate='" + blindLoveSeate + '\'' +
                    ", blidDateHatPic='" + blidDateHatPic + '\'' +
                    ", headPicUrl='" + headPicUrl + '\'' +
                    ", charm='" + charm + '\'' +
                    ", hatKingHatUrl='" + hatKingHatUrl + '\'' +
                    ", borderFail='" + borderFail + '\'' +
                    ", choice='" + choice + '\'' +
                    ", isHead='" + isHead + '\'' +
                    ", isPrivateMic=" + isPrivateMic +
                    '}';
        }

        public String getBlindLoveSeate() {
            return blindLoveSeate;
        }

        public void setBlindLoveSeate(String blindLoveSeate) {
            this.blindLoveSeate = blindLoveSeate;
        }

        /**
         * Identity is uid alone, so two entries with the same uid in different seats are equal,
         * and List.contains or indexOf finds the first of them. Two entries whose uid is null are
         * also equal. instanceof lets subclass instances match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RadioMICContentBean)) return false;
            RadioMICContentBean that = (RadioMICContentBean) o;
            return this.uid != null ? this.uid.equals(that.uid) : that.uid == null;
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing uid alone, with null giving 0, so entries equal by uid
            // always share a hash.
            return uid != null ? uid.hashCode() : 0;
        }


    }

    /**
     * Mini-game attachment of a seat, with every field kept as a string.
     */
    public static class RadioMiniGameBean implements Serializable {

        private String _id;
        private String gid;
        @SerializedName(value = "native") private String nativeX;
        private String label;
        private String padapi;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getNative() {
            return nativeX;
        }

        public void setNative(String nativeX) {
            this.nativeX = nativeX;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPadapi() {
            return padapi;
        }

        public void setPadapi(String padapi) {
            this.padapi = padapi;
        }
    }

    /**
     * Sud game attachment of a seat; _id and id are separate fields filled from the JSON keys
     * "_id" and "id".
     */
    public static class RadioSudGameBean implements Serializable{

        private String _id;
        private String gid;
        private String label;
        private String id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A line between two seats: user ids are long and seats are int. Primitive fields default to 0
     * when a key is absent, so a missing seat cannot be told apart from seat 0.
     */
    public static class RelationLineBean implements Serializable{
        private long fromUid;
        private int fromSeat;
        private long toUid;
        private int toSeat;
        private long relationId;
        private int relationType;
        private int lineStyle;
        private int groupType;
        private int relationLevel;//等级

        public int getFromSeat() {
            return fromSeat;
        }

        public void setFromSeat(int fromSeat) {
            this.fromSeat = fromSeat;
        }

        public long getFromUid() {
            return fromUid;
        }

        public void setFromUid(long fromUid) {
            this.fromUid = fromUid;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public int getLineStyle() {
            return lineStyle;
        }

        public void setLineStyle(int lineStyle) {
            this.lineStyle = lineStyle;
        }

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public int getToSeat() {
            return toSeat;
        }

        public void setToSeat(int toSeat) {
            this.toSeat = toSeat;
        }

        public long getToUid() {
            return toUid;
        }

        public void setToUid(long toUid) {
            this.toUid = toUid;
        }
        public int getRelationLevel() {
            return relationLevel;
        }

        public void setRelationLevel(int relationLevel) {
            this.relationLevel = relationLevel;
        }
    }

    /**
     * Named seat numbers for the boss and compere positions. Being static, they are excluded from
     * Gson mapping and Java serialization.
     */
    public static final int BOSS_SEAT = 88;
    public static final int COMPERE_SEAT = 99;
}
