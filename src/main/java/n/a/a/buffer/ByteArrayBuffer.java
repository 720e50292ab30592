/*
 * Implements ByteBuf over a byte array, storing position, limit and mark as absolute array
 * indices; position2, limit2, setPosition, setLimit, getAt and putAt convert by adding or
 * subtracting offset. Multi-byte values are written and read high byte first. slice and duplicate
 * return views on the same array, so a write through one shows in the others while each keeps its
 * own indices.
 */
package n.a.a.buffer;

import java.nio.ByteBuffer;

public final class ByteArrayBuffer extends ByteBuf
{
    private final byte bytes[];
    private int offset;
    private int position;
    private int limit;
    private int mark;

    /**
     * position and limit are absolute array indices, not counted from offset; duplicate depends on
     * this because it passes its own fields straight through.
     */
    public ByteArrayBuffer(byte[] bytes, int offset, int position, int limit)
    {
        this.bytes = bytes;
        this.offset = offset;
        this.position = position;
        this.limit = limit;
    }

    public ByteArrayBuffer(byte[] bytes)
    {
        this(bytes, 0, 0, bytes == null ? 0 : bytes.length);
    }

    public static ByteBuf wrap(byte[] b)
    {
        return new ByteArrayBuffer(b);
    }

    public static ByteBuf allocate(int remaining)
    {
        return new ByteArrayBuffer(new byte[remaining]);
    }

    @Override
    public void putChar(char c)
    {
        put((byte) ((c >> 8) & 0xFF));
        put((byte) (c & 0xFF));
    }

    @Override
    public void putInt(int x)
    {
        // Big-endian: 0x01020304 is stored as 01 02 03 04, and the & 0xFF keeps only the byte
        // being stored.
        put((byte) ((x >> 24) & 0xFF));
        put((byte) ((x >> 16) & 0xFF));
        put((byte) ((x >> 8) & 0xFF));
        put((byte) ((x) & 0xFF));
    }

    @Override
    public void putIntAt(int position, int x)
    {
        // Each byte goes through putAt, so the index is counted from offset and position does not
        // move.
        putAt(position, (byte) ((x >> 24) & 0xFF));
        putAt(position + 1, (byte) ((x >> 16) & 0xFF));
        putAt(position + 2, (byte) ((x >> 8) & 0xFF));
        putAt(position + 3, (byte) ((x) & 0xFF));
    }

    @Override
    public void putLong(long x)
    {
        put((byte) ((x >> 56) & 0xFF));
        put((byte) ((x >> 48) & 0xFF));
        put((byte) ((x >> 40) & 0xFF));
        put((byte) ((x >> 32) & 0xFF));
        put((byte) ((x >> 24) & 0xFF));
        put((byte) ((x >> 16) & 0xFF));
        put((byte) ((x >> 8) & 0xFF));
        put((byte) ((x) & 0xFF));
    }

    @Override
    public void putShort(short value)
    {
        put((byte) ((value >> 8) & 0xFF));
        put((byte) (value & 0xFF));
    }

    @Override
    public int remaining()
    {
        return limit - position;
    }

    @Override
    public void reset2()
    {
        // mark starts at 0, so if mark2 was never called this moves position to array index 0
        // rather than to offset.
        position = mark;
    }

    @Override
    public void rewind2()
    {
        position = offset;
    }

    @Override
    public ByteBuf slice()
    {
        // The new view's offset is the current absolute position, and limit stays the same
        // absolute index: position 10 and limit 30 give a slice with position2 0 and limit2 20.
        return new ByteArrayBuffer(bytes, position, position, limit);
    }

    @Override
    public ByteBuffer toByteBuffer()
    {
        // The returned ByteBuffer shares this array and spans position to limit, so reading from
        // it does not move this buffer's position.
        return ByteBuffer.wrap(bytes, position, limit - position);
    }

    public void putAt(int idx, byte b)
    {
        bytes[offset + idx] = b;
    }

    @Override
    public byte[] array()
    {
        return bytes;
    }

    @Override
    public int arrayOffset()
    {
        return offset;
    }

    @Override
    public boolean hasArray()
    {
        return true;
    }

    @Override
    public ByteBuf duplicate()
    {
        return new ByteArrayBuffer(bytes, offset, position, limit);
    }

    @Override
    public void flip2()
    {
        // limit takes the absolute end of what was written, and position goes back to offset so
        // that content can be read back.
        limit = position;
        position = offset;
    }

    @Override
    public byte get()
    {
        return bytes[position++];
    }

    @Override
    public byte getAt(int idx)
    {
        return bytes[offset + idx];
    }

    @Override
    public void getBytes(byte[] dst)
    {
        // Copies exactly dst.length bytes from the absolute position; limit is not consulted, and
        // arraycopy checks only the array bounds.
        System.arraycopy(bytes, position, dst, 0, dst.length);
        position += dst.length;
    }

    @Override
    public void getBytesRange(byte[] dst, int offset, int length)
    {
        System.arraycopy(bytes, position, dst, offset, length);
        position += length;
    }

    @Override
    public char getChar()
    {
        // The two get calls run left to right, so the first byte becomes the high byte: 0x12 then
        // 0x34 gives 0x1234.
        return (char) ((((get() & 0xFF) << 8)
                + (get() & 0xFF)));
    }

    @Override
    public char getCharAt(int idx)
    {
        return (char) ((((getAt(idx) & 0xFF) << 8)
                + (getAt(idx + 1) & 0xFF)));
    }

    @Override
    public int getInt()
    {
        // Reads the four bytes straight from the array and advances position once, which gives the
        // same result as four get calls.
        final int i2 = position;
        int i = (((bytes[i2] & 0xFF) << 24)
                + ((bytes[i2 + 1] & 0xFF) << 16)
                + ((bytes[i2 + 2] & 0xFF) << 8)
                + (bytes[i2 + 3] & 0xFF));
        this.position = i2 + 4;
        return i;
    }

    @Override
    public long getLong()
    {
        // The first byte is widened to long before any shift, so the 56 bits of left shift it ends
        // up with are not lost to int overflow.
        return ((((((((((((((long) (get() & 0xFF) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF)) << 8)
                + (get() & 0xFF);
    }

    @Override
    public short getShort()
    {
        final int i2 = position;
        final short value = (short) ((((bytes[i2] & 0xFF) << 8)
                + (bytes[i2 + 1] & 0xFF)));
        this.position = i2 + 2;
        return value;
    }

    @Override
    public boolean hasRemaining()
    {
        return position < limit;
    }

    @Override
    public int limit2()
    {
        return limit - offset;
    }

    @Override
    public void setLimit(int limit)
    {
        this.limit = offset + limit;
    }

    @Override
    public void mark2()
    {
        this.mark = position;
    }

    @Override
    public int position2()
    {
        return position - offset;
    }

    @Override
    public void setPosition(int position)
    {
        this.position = offset + position;
    }

    @Override
    public void put(byte b)
    {
        bytes[position++] = b;
    }

    @Override
    public void putBuffer(ByteBuf buf)
    {
        // The source start is the source's relative position plus its array offset; only this
        // buffer's position advances, not the source's.
        final int remaining = buf.remaining();
        System.arraycopy(buf.array(), buf.position2() + buf.arrayOffset(), bytes, position, remaining);
        position += remaining;
    }

    @Override
    public void putBytes(byte[] src)
    {
        final int length = src.length;
        System.arraycopy(src, 0, bytes, position, length);
        position += length;
    }
}
