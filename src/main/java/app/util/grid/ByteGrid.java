/*
 * Fixed-size grid of bytes stored row by row, so cells[y][x] holds the value at column x of row y.
 * Values can be written as ints, which are cut down to a byte, or as booleans stored as 1 and 0.
 * toString renders each row on its own line.
 */
package app.util.grid;

// Two-dimensional grid of byte values, addressed as (x, y).
public final class ByteGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        cells = new byte[height][width];

        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        // x must be below width and y below height, or the array access throws
        // ArrayIndexOutOfBoundsException.
        return cells[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is narrowed to a byte, keeping its low 8 bits: 300 is stored as 44 and 255 as
        // -1.
        cells[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        final int size = (width * 2) * height + 2;
        final StringBuilder sb = new StringBuilder(size);

        int x, y;
        byte[] l;

        for (y = 0; y < height; y++) {
            l = cells[y];
            for (x = 0; x < width; x++) {
                // Each cell prints as two characters, so a row of 1, 0, 2 gives " 1 0  " followed
                // by a newline.
                switch (l[x]) {
                    case 0:
                        sb.append(' ').append('0');
                        break;
                    case 1:
                        sb.append(' ').append('1');
                        break;
                    default:
                        sb.append(' ').append(' ');
                }
            }
            sb.append('\n');
        }

        return sb.toString();
    }

}
