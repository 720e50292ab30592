/*
 * Adapts a java.nio.ByteBuffer to ByteBuf by passing every call through to it, so byte order,
 * bounds checks and the overflow or underflow exceptions are the ByteBuffer's own. The wrapped
 * buffer is held by reference and handed out by toByteBuffer, so changes to position and limit
 * made from either side are shared.
 */
package n.a.a.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class NioByteBuf extends ByteBuf
{
    private ByteBuffer buffer;


    public NioByteBuf(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    public static NioByteBuf allocate2(int remaining)
    {
        return new NioByteBuf(ByteBuffer.allocate(remaining));
    }

    public static NioByteBuf wrapBuffer(ByteBuffer buffer)
    {
        return new NioByteBuf(buffer);
    }

    public static NioByteBuf wrap2(byte[] b)
    {
        return new NioByteBuf(ByteBuffer.wrap(b));
    }

    @Override
    public void putChar(char c)
    {
        buffer.putChar(c);
    }

    @Override
    public void putInt(int x)
    {
        buffer.putInt(x);
    }

    @Override
    public void putIntAt(int position, int x)
    {
        buffer.putInt(position, x);
    }

    @Override
    public void putLong(long x)
    {
        buffer.putLong(x);
    }

    @Override
    public void putShort(short value)
    {
        buffer.putShort(value);
    }

    @Override
    public int remaining()
    {
        return buffer.remaining();
    }

    /**
     * Calling through Buffer links to the method every Java runtime provides, rather than
     * ByteBuffer's covariant override from later releases; rewind2, flip2, setLimit, mark2 and
     * setPosition cast the same way.
     */
    @Override
    public void reset2()
    {
        ((Buffer) buffer).reset();
    }

    @Override
    public void rewind2()
    {
        ((Buffer) buffer).rewind();
    }


    @Override
    public ByteBuffer toByteBuffer()
    {
        // Returns the live buffer, not a copy, so moving its position also moves this object's
        // position.
        return buffer;
    }

    @Override
    public NioByteBuf duplicate()
    {
        return new NioByteBuf(buffer.duplicate());
    }

    @Override
    public NioByteBuf slice()
    {
        // The slice starts at index 0 at the current position and has a capacity equal to
        // remaining(), so getAt and putIntAt indices on it count from that point.
        return new NioByteBuf(buffer.slice());
    }

    @Override
    public byte[] array()
    {
        return buffer.array();
    }

    @Override
    public int arrayOffset()
    {
        return buffer.arrayOffset();
    }

    @Override
    public boolean equals(Object obj)
    {
        // ByteBuffer equality compares only the remaining bytes, so whether two instances are
        // equal depends on their current positions and limits.
        return obj instanceof NioByteBuf && buffer.equals(((NioByteBuf) obj).buffer);
    }

    @Override
    public void flip2()
    {
        ((Buffer) buffer).flip();
    }

    @Override
    public byte get()
    {
        return buffer.get();
    }

    @Override
    public int hashCode()
    {
        // The hash also covers only the remaining bytes, so it changes as position moves.
        return buffer.hashCode();
    }

    @Override
    public byte getAt(int idx)
    {
        return buffer.get(idx);
    }

    @Override
    public void getBytes(byte[] dst)
    {
        buffer.get(dst);
    }

    @Override
    public void getBytesRange(byte[] dst, int offset, int length)
    {
        buffer.get(dst, offset, length);
    }

    @Override
    public char getChar()
    {
        return buffer.getChar();
    }

    @Override
    public char getCharAt(int idx)
    {
        return buffer.getChar(idx);
    }

    @Override
    public int getInt()
    {
        return buffer.getInt();
    }

    @Override
    public long getLong()
    {
        return buffer.getLong();
    }

    @Override
    public short getShort()
    {
        return buffer.getShort();
    }

    @Override
    public boolean hasArray()
    {
        return buffer.hasArray();
    }

    @Override
    public boolean hasRemaining()
    {
        return buffer.hasRemaining();
    }

    @Override
    public int limit2()
    {
        return buffer.limit();
    }

    @Override
    public void setLimit(int limit)
    {
        ((Buffer) buffer).limit(limit);
    }

    @Override
    public String toString()
    {
        return buffer.toString();
    }

    @Override
    public void mark2()
    {
        ((Buffer) buffer).mark();
    }

    @Override
    public int position2()
    {
        return buffer.position();
    }

    @Override
    public void setPosition(int position)
    {
        ((Buffer) buffer).position(position);
    }

    @Override
    public void put(byte b)
    {
        buffer.put(b);
    }

    @Override
    public void putBuffer(ByteBuf buf)
    {
        // ByteBuffer.put copies all of the source's remaining bytes and advances both positions; a
        // NioByteBuf source advances its own buffer, while a ByteArrayBuffer source hands over a
        // fresh wrap, so its position stays where it was.
        buffer.put(buf.toByteBuffer());
    }

    @Override
    public void putBytes(byte[] src)
    {
        buffer.put(src);
    }
}
