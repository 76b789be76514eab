package com.hf.baselib.utils;

import java.io.Serializable;

/**
 * A simple class encapsulating an attribute/value pair.
 */
public class BasicNameValuePair implements NameValuePair, Cloneable, Serializable {
 
    private static final long serialVersionUID = -6437800749411518984L;
                                                               
	/** Attribute name */
    public final String name;

    /** Attribute value */
    public final String value;

    /**
     * Default Constructor taking a name and a value. The value may be null.
     * 
     * @param name The name.
     * @param value The value.
     */
    public BasicNameValuePair(final String name, final String value) {
        super();
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }
    
    public String getValue() {
        return this.value;
    }

    /**
     * Get a string representation of this pair.
     * 
     * @return A string representation.
     */
    @Override
    public String toString() {
        // don't call complex default formatting for a simple toString
        
        if (this.value == null) {
            // With a null value the result is just the name, with no "=".
            return name;
        }
        // Presized to the exact length of name, "=" and value.
        final int len = this.name.length() + 1 + this.value.length();
        final StringBuilder buffer = new StringBuilder(len);
        buffer.append(this.name);
        buffer.append("=");
        buffer.append(this.value);
        return buffer.toString();
    }

    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object instanceof BasicNameValuePair) {
            BasicNameValuePair that = (BasicNameValuePair) object;
            // name is dereferenced here, so it must be non-null. value may be null on either side.
            return this.name.equals(that.name)
                    && LangUtils.equals(this.value, that.value);
        } else {
            return false;
        }
    }

    /**
     * Seeded with 17 and built from the same two fields that equals compares.
     */
    public int hashCode() {
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.name);
        hash = LangUtils.hashCode(hash, this.value);
        return hash;
    }

    /**
     * Shallow copy. Both fields are final Strings, so the copy shares them.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
