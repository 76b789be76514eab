package com.hf.baselib.utils;

/**
 * A simple interface that provides accessors for a name/value pair.
 */
public interface NameValuePair {

    /**
     * Returns the name of this name/value pair.
     *
     * @return the name
     */
    public String getName();

    /**
     * Returns the value of this name/value pair.
     *
     * @return the value
     */
    public String getValue();

}
