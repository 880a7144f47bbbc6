package app.ads2;

import java.util.Arrays;

/**
 * Represents a 'value' for usage in collections,<br>
 * as opposed to a reference ({@code self} / {@code this})
 * <br>
 * A copy of the given bytes is stored; the argument must not be null.
 * */
public final class ByteArrayKey implements Comparable {

    /**
     * Internal payload being stored and represented
     */
    public final byte[] data;

    /**
     * Copies the given bytes.
     */
    public ByteArrayKey(byte[] data, KeyToken __) {
        // Because of the copy, later writes to the caller's array leave hashCode and ordering
        // unchanged.
        this.data = Arrays.copyOf(data, data.length);
    }

    /**
     * Orders by length first, so any shorter key sorts before any longer one. Bytes compare as
     * signed values: 0xFF is -1 and 0x01 is 1, which gives -2, so 0xFF sorts first. Differences
     * stay within ±255, so they cannot overflow. This returns 0 exactly when equals is true, and
     * any other argument type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        final ByteArrayKey other = (ByteArrayKey) o;

        int lengthDifference = data.length - other.data.length;
        if (0 != lengthDifference)
            return lengthDifference;

        for (int i = 0; i < data.length; i++) {
            if (data[i] != other.data[i]) {
                return data[i] - other.data[i];
            }
        }

        // Aka no difference
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey))
            return false;

        ByteArrayKey other = (ByteArrayKey) obj;

        return Arrays.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        final char[] hexArray = "0123456789abcdef".toCharArray();

        // Two hex characters per byte; for example, bytes {0x0A, 0xFF} give "0aff".
        final StringBuilder buffer = new StringBuilder(data.length << 1);

        for (byte byt : data) {
            // Since `byt` is a signed byte, it could have values from
            // Byte.MIN_VALUE  to Byte.MAX_VALUE. The code below is hacky
            // to convert that into the full range 0x00 to 0xff. A byte is
            // exactly 2 hex characters long, 0x00 to 0xff.
            int v = byt & 0xFF;

            // The top 4 bits of v. i.e. the top hex character
            buffer.append(hexArray[v >> 4]);

            // The bottom 4 bits of v. i.e. the bottom hex character
            buffer.append(hexArray[v & 0x0F]);
        }
        return buffer.toString();
    }
}
