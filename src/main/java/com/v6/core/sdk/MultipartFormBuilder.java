/*
 * Request builder with a fluent addFile that delegates to putFile.
 */
package com.v6.core.sdk;

import java.io.File;

public class MultipartFormBuilder extends RequestBuilder {

    public MultipartFormBuilder addFile(String key, File file) {
        super.putFile(key, file);
        return this;
    }
}
