/*
 * Carries one anchor-exposure statistics record that is assembled through the nested Builder and
 * read back through getters and setters. Gson skips transient fields by default, so Gson JSON of
 * this bean holds only recid (under the key "rc"), uid, rs, lid and v, while the other fields
 * exist only in memory. create() copies every Builder field into a new bean, and lid and
 * fromLiveId default to "" there. equals and hashCode look only at uid, v and func, so beans that
 * differ in recid, page or source fields still count as equal, for example inside a HashSet.
 */
package com.hf.baselib.statistic.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShowAnchorBean {

    /**
     * Gson writes and reads this field under the JSON key "rc" instead of its Java name.
     */
    @SerializedName("rc")
    private String recid;
    /**
     * Transient, like every field marked so below, so Gson leaves it out of serialized output and
     * never fills it when parsing.
     */
    public transient String module;
    public String uid;
    public transient String currentPage;
    /**
     * rs, lid and v are not transient, so Gson serializes them under these exact names.
     */
    public String rs;
    public String lid;
    public String v;
    public transient String fromRecid;
    public transient String fromLiveid;
    public transient String fromPageid;
    public transient String fromRecSrc;
    public transient String fromModule;
    public transient String func;
    public transient String pageCode;

    public String getCurrentPage() {
        return this.currentPage;
    }

    /**
     * A null or empty fromLiveid comes back as "" rather than null.
     */
    public String getFromLiveId() {
        return TextUtils.isEmpty(this.fromLiveid)?"":this.fromLiveid;
    }

    public String getFromModule() {
        return this.fromModule;
    }

    public String getFromPageid() {
        return this.fromPageid;
    }

    public String getFromRecSrc() {
        return this.fromRecSrc;
    }

    public String getFromRecid() {
        return this.fromRecid;
    }

    public String getFunc() {
        return this.func;
    }

    /**
     * A null or empty lid comes back as "". A bean built without setLid already holds "" because
     * of the Builder default.
     */
    public String getLid() {
        return TextUtils.isEmpty(this.lid)?"":this.lid;
    }

    public String getModule() {
        return this.module;
    }

    public String getPageCode() {
        return this.pageCode;
    }

    /**
     * Reads the same rs field as getRs, and setRecSrc and setRs both write it, so the two names
     * are interchangeable.
     */
    public String getRecSrc() {
        return this.rs;
    }

    public String getRecid() {
        return this.recid;
    }

    public String getRs() {
        return this.rs;
    }

    /**
     * getU/getUid and setU/setUid all read or write the single uid field.
     */
    public String getU() {
        return this.uid;
    }

    public String getUid() {
        return this.uid;
    }

    public String getV() {
        return this.v;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setFromLiveId(String fromLiveid) {
        this.fromLiveid = fromLiveid;
    }

    public void setFromModule(String fromModule) {
        this.fromModule = fromModule;
    }

    public void setFromPageid(String fromPageid) {
        this.fromPageid = fromPageid;
    }

    public void setFromRecSrc(String fromRecSrc) {
        this.fromRecSrc = fromRecSrc;
    }

    public void setFromRecid(String fromRecid) {
        this.fromRecid = fromRecid;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setRecSrc(String rs) {
        this.rs = rs;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setU(String uid) {
        this.uid = uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV(String v) {
        this.v = v;
    }

    @Override
    public String toString() {
        return "ShowAnchorBean{" +
                "recid='" + recid + '\'' +
                ", module='" + module + '\'' +
                ", u='" + uid + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", rs='" + rs + '\'' +
                ", lid='" + lid + '\'' +
                ", v='" + v + '\'' +
                ", fromRecid='" + fromRecid + '\'' +
                ", fromLiveid='" + fromLiveid + '\'' +
                ", fromPageid='" + fromPageid + '\'' +
                ", fromRecSrc='" + fromRecSrc + '\'' +
                ", fromModule='" + fromModule + '\'' +
                ", func='" + func + '\'' +
                ", pageCode='" + pageCode + '\'' +
                '}';
    }

    /**
     * Copies all fourteen Builder fields. The bean keeps its own references, so later Builder
     * setter calls do not change a bean that was already created.
     */
    public ShowAnchorBean(Builder builder) {
        this.recid = builder.recid;
        this.module = builder.module;
        this.uid = builder.uid;
        this.currentPage = builder.currentPage;
        this.rs = builder.rs;
        this.v = builder.v;
        this.fromPageid = builder.fromPageid;
        this.fromRecid = builder.fromRecid;
        this.fromRecSrc = builder.fromRecSrc;
        this.fromModule = builder.fromModule;
        this.func = builder.func;
        this.pageCode = builder.pageCode;
        this.lid = builder.lid;
        this.fromLiveid = builder.fromLiveId;
    }

    /**
     * Compares only uid, v and func, each null-safe: both null counts as a match, and one null
     * against a non-null does not. Using getClass rather than instanceof means an instance of a
     * subclass never equals a plain ShowAnchorBean.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        } else {
            if(o != null && this.getClass() == o.getClass()){
                ShowAnchorBean that = (ShowAnchorBean)o;
                if(this.uid != null) {
                    if(!this.uid.equals(that.uid)) {
                        return false;
                    }
                } else if(that.uid != null) {
                    return false;
                }

                if(this.v != null) {
                    if(!this.v.equals(that.v)) {
                        return false;
                    }
                } else if(that.v != null) {
                    return false;
                }

                return this.func != null?this.func.equals(that.func):that.func == null;
            } else {
                return false;
            }
        }
    }

    /**
     * Folds the same three fields that equals compares, using the 31 multiplier, so equal beans
     * always hash alike. With all three null the result is 0*31+0, then again, giving 0.
     */
    @Override
    public int hashCode() {
        int result = this.uid != null?this.uid.hashCode():0;
        result = 31 * result + (this.v != null?this.v.hashCode():0);
        result = 31 * result + (this.func != null?this.func.hashCode():0);
        return result;
    }

    /**
     * Fluent builder whose setters return this for chaining, for example new
     * Builder().setUid(u).setV(v).create(). Its fields are also public and can be assigned
     * directly.
     */
    public static class Builder {
        public String recid;
        public String module;
        public String uid;
        public String currentPage;
        public String rs;
        public String v;
        public String fromRecid;
        /**
         * fromLiveId and lid start as "" instead of null, so a bean built without setting them
         * holds "". Every other field stays null unless it is set.
         */
        public String fromLiveId = "";
        public String fromPageid;
        public String fromRecSrc;
        public String fromModule;
        public String func;
        public String pageCode;
        public String lid = "";

        public Builder setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder setFromLiveId(String fromLiveId) {
            this.fromLiveId = fromLiveId;
            return this;
        }

        public Builder setFromModule(String fromModule) {
            this.fromModule = fromModule;
            return this;
        }

        public Builder setFromPageid(String fromPageid) {
            this.fromPageid = fromPageid;
            return this;
        }

        public Builder setFromRecSrc(String fromRecSrc) {
            this.fromRecSrc = fromRecSrc;
            return this;
        }

        public Builder setFromRecid(String fromRecid) {
            this.fromRecid = fromRecid;
            return this;
        }

        public Builder setFunc(String func) {
            this.func = func;
            return this;
        }

        public Builder setLid(String lid) {
            this.lid = lid;
            return this;
        }

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public Builder setPageCode(String pageCode) {
            this.pageCode = pageCode;
            return this;
        }

        public Builder setRecSrc(String rs) {
            this.rs = rs;
            return this;
        }

        public Builder setRecid(String recid) {
            this.recid = recid;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setV(String v) {
            this.v = v;
            return this;
        }

        /**
         * Each call builds a separate bean from the current Builder values, so one Builder can
         * produce several beans.
         */
        public ShowAnchorBean create() {
            return new ShowAnchorBean(this);
        }
    }
}
