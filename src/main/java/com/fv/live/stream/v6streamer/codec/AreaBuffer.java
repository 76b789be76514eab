/*
 * Fixed-size circular byte buffer: put copies a whole array in at end, get copies a requested
 * count out from start, and both wrap past the array's end. Neither is partial; each moves all its
 * bytes or refuses with false or null. start == end means empty, and whenever a get drains the
 * buffer both indexes reset to 0.
 */
package com.fv.live.stream.v6streamer.codec;

public class AreaBuffer {
    public static final String TAG = "AreaBuffer";
    private byte[] buf = null;
    /**
     * end is the next write index and start the next read index.
     */
    private int end;
    private int start;

    public AreaBuffer(int size) {
        this.buf = new byte[size];
        this.end = 0;
        this.start = 0;
    }

    /**
     * Returns null when the buffer is empty or holds fewer than size bytes; in the wrapped layout
     * (start > end) a read running past the array end continues from index 0.
     */
    public byte[] get(int size) {
        byte[] data = new byte[size];
        if (this.start < this.end) {
            if (size > this.end - this.start) {
                return null;
            }
            System.arraycopy(this.buf, this.start, data, 0, size);
            this.start += size;
            if (this.start == this.end) {
                this.start = 0;
                this.end = 0;
            }
            return data;
        } else if (this.start > this.end) {
            if (size <= this.buf.length - this.start) {
                System.arraycopy(this.buf, this.start, data, 0, size);
                this.start += size;
                if (this.start == this.end) {
                    this.start = 0;
                    this.end = 0;
                }
                return data;
            } else if (size > (this.buf.length - this.start) + this.end) {
                return null;
            } else {
                System.arraycopy(this.buf, this.start, data, 0, this.buf.length - this.start);
                System.arraycopy(this.buf, 0, data, this.buf.length - this.start, size - (this.buf.length - this.start));
                this.start = size - (this.buf.length - this.start);
                if (this.start == this.end) {
                    this.start = 0;
                    this.end = 0;
                }
                return data;
            }
        } else {
            return null;
        }
    }

    public boolean put(byte[] data) {
        // Every capacity test uses >=, so put always leaves at least one byte free and end never
        // catches up with start, keeping full apart from empty; an empty buffer of capacity 10
        // takes at most 9 bytes.
        if (this.end + 1 == this.start) {
            return false;
        }
        if (this.start == this.end && this.start == 0 && data.length >= this.buf.length) {
            return false;
        }
        if (this.start < this.end && data.length >= (this.buf.length - this.end) + this.start) {
            return false;
        }
        if (this.start > this.end && data.length >= this.start - this.end) {
            return false;
        }
        // Example with capacity 10, start 4, end 6: free space is 4 + 4 = 8, so a 5-byte put fits;
        // 4 bytes fill indexes 6 to 9, 1 byte wraps to index 0, and end becomes 1.
        if (this.start < this.end && data.length < (this.buf.length - this.end) + this.start) {
            if (data.length < this.buf.length - this.end) {
                System.arraycopy(data, 0, this.buf, this.end, data.length);
                this.end += data.length;
            } else {
                // write the tail first, then wrap the rest to the beginning of the buffer
                System.arraycopy(data, 0, this.buf, this.end, this.buf.length - this.end);
                System.arraycopy(data, this.buf.length - this.end, this.buf, 0, data.length - (this.buf.length - this.end));
                this.end = data.length - (this.buf.length - this.end);
            }
        } else if (this.start > this.end && data.length < this.start - this.end) {
            System.arraycopy(data, 0, this.buf, this.end, data.length);
            this.end += data.length;
        } else if (this.start == this.end && this.start == 0 && data.length < this.buf.length) {
            this.start = 0;
            System.arraycopy(data, 0, this.buf, 0, data.length);
            this.end = data.length;
        }
        return true;
    }
}
