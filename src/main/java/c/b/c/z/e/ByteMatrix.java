/*
 * Stores a width-by-height grid of bytes. Cells are set from an int or a boolean, and the grid
 * prints as text with one line per row.
 */
package c.b.c.z.e;

/**
 * Byte grid stored row-major: accessors take x then y but index bytes[y][x].
 */
public final class ByteMatrix
{
  // cell values, indexed [y][x]
  public final byte[][] bytes;
  public final int width;
  public final int height;
  
  public ByteMatrix(int width, int height)
  {
    // The outer dimension is height, so this holds height rows of width bytes each.
    this.bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }
  
  public byte get(int x, int y)
  {
    // Throws ArrayIndexOutOfBoundsException when y is outside 0..height-1 or x is outside
    // 0..width-1, because y picks the row.
    return this.bytes[y][x];
  }
  
  public void set(int x, int y, int value)
  {
    // The value is narrowed to byte, so only its low 8 bits are kept.
    this.bytes[y][x] = ((byte)value);
  }
  
  public void set(int x, int y, boolean value)
  {
    // True stores 1 and false stores 0, the two values that toString prints as digits.
    this.bytes[y][x] = ((byte)(value ? 1 : 0));
  }
  
  public String toString()
  {
    // This is only the starting capacity: two characters per cell plus 2, so width 3 and height 2
    // gives 14. The builder grows past it as the row newlines are added.
    StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
    for (int y = 0; y < this.height; y++)
    {
      byte[] bytesY = this.bytes[y];
      for (int x = 0; x < this.width; x++) {
        switch (bytesY[x])
        {
        case 0: 
          result.append(" 0");
          break;
        case 1: 
          result.append(" 1");
          break;
        // Values other than 0 or 1 print as two spaces, which keeps columns aligned.
        default: 
          result.append("  ");
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
