/*
 * Declares the buffer operations shared by the array-backed and ByteBuffer-backed implementations,
 * with static factories that choose between them. wrap and allocate read useNio on every call, so
 * changing it affects only buffers created afterwards. fromMapped and fromByteBuffer always return
 * the ByteBuffer-backed type.
 */
package n.a.a.buffer;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public abstract class ByteBuf
{
    // Selects the ByteBuffer-backed implementation for wrap and allocate
    public static boolean useNio = true;

    public static ByteBuf wrap(byte[] b)
    {
        if (useNio)
            return NioByteBuf.wrap2(b);
        else
            return ByteArrayBuffer.wrap(b);
    }

    /**
     * A mapped buffer is direct, so hasArray() on the result reports false and array() cannot be
     * used.
     */
    public static ByteBuf fromMapped(MappedByteBuffer mappedByteBuffer)
    {
        return new NioByteBuf(mappedByteBuffer);
    }

    public static ByteBuf allocate(int remaining)
    {
        if (useNio)
            return NioByteBuf.allocate2(remaining);
        else
            return ByteArrayBuffer.allocate(remaining);
    }

    public static ByteBuf fromByteBuffer(ByteBuffer buffer)
    {
        return NioByteBuf.wrapBuffer(buffer);
    }


    public abstract void putChar(char c);

    public abstract void putInt(int x);

    /**
     * Writes at an index without moving position; ByteArrayBuffer counts the index from its
     * offset, while a ByteBuffer counts from its own start.
     */
    public abstract void putIntAt(int position, int x);

    public abstract void putLong(long x);

    public abstract void putShort(short value);

    public abstract int remaining();

    public abstract void reset2();

    public abstract void rewind2();

    public abstract ByteBuf slice();

    public abstract ByteBuffer toByteBuffer();

    public abstract byte[] array();

    public abstract int arrayOffset();

    public abstract boolean hasArray();

    public abstract ByteBuf duplicate();

    public abstract void flip2();

    public abstract byte get();

    public abstract byte getAt(int idx);

    public abstract void getBytes(byte[] dst);

    public abstract void getBytesRange(byte[] dst, int offset, int length);

    public abstract char getChar();

    public abstract char getCharAt(int idx);

    public abstract int getInt();

    public abstract long getLong();

    public abstract short getShort();

    public abstract boolean hasRemaining();

    public abstract int limit2();

    public abstract void setLimit(int limit);

    public abstract void mark2();

    public abstract int position2();

    public abstract void setPosition(int position);

    public abstract void put(byte b);

    /**
     * Copies in the argument's remaining bytes; whether the argument's own position advances
     * depends on the implementations involved.
     */
    public abstract void putBuffer(ByteBuf buffer);

    public abstract void putBytes(byte[] src);
}
