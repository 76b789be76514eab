/*
 * Contract for one named string parameter, used when building POST forms.
 */
package com.hf.baselib.statistic;

public interface NameValuePair {

    String getName();

    String getValue();
}
