package com.v6.core.sdk;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file together with the name and content type it is sent with.
 */
public class FilePart {

    public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    public       String      contentType;
    public       File        file        = null;
    public       String      fileName    = null;

    /**
     * A null file skips every check: name and type stay null, the getters fall back to defaults,
     * length is 0 and the stream is empty.
     */
    public FilePart(File file) throws FileNotFoundException {
        this.file = file;
        if (file != null) {
            // Missing files and directories are rejected here, before any name override applies.
            if (!file.isFile()) {
                throw new FileNotFoundException("File is not a normal file.");
            }
            if (!file.canRead()) {
                throw new FileNotFoundException("File is not readable.");
            }

            contentType = DEFAULT_CONTENT_TYPE;
            fileName = file.getName();
        }
    }

    public FilePart(String name, File file) throws FileNotFoundException {
        this(file);
        if (name != null) {
            fileName = name;
        }
    }

    public FilePart(String name, String contentType, File file) throws FileNotFoundException {
        this(file);
        if (name != null) {
            fileName = name;
        }
        // A null type keeps the default.
        if (contentType != null) {
            this.contentType = contentType;
        }
    }

    /**
     * The content type, or the default one if none is set.
     */
    public String getContentType() {
        if (contentType == null)
            return DEFAULT_CONTENT_TYPE;
        else
            return contentType;
    }

    /**
     * Returns the file name. If no name is given to the constructor, the file's
     * own name is used.
     */
    public String getFileName() {
        if (fileName == null)
            return "noname";
        else
            return fileName;
    }

    public File getFile() {
        return file;
    }

    /**
     * The number of bytes to read.
     */
    public long getLength() {
        // Read from the file on each call.
        if (file != null)
            return file.length();
        return 0L;
    }

    /**
     * The caller closes the returned stream.
     */
    public InputStream openStream() throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        }
        return new ByteArrayInputStream(new byte[] {});
    }
}
