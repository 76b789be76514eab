/*
 * Generic response envelope that pairs a flag and a msg string with a typed content payload. Its
 * getters and setters are plain, and toString prints all three fields, using content's own
 * toString.
 */
package com.hf.baselib.net.bean;

public class HttpContentBean<T> {

    private String flag;
    private String msg;
    private T content;

    public T getContent() {
        return content;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HttpContentBean{" +
                "flag='" + flag + '\'' +
                ", msg='" + msg + '\'' +
                ", content=" + content +
                '}';
    }
}
