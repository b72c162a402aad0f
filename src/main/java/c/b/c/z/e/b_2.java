package c.b.c.z.e;

import java.lang.reflect.Array;

/**
 * Byte grid stored row-major: accessors take x then y but index a[y][x].
 */
public final class b_2
{
  // cell values, indexed [y][x]
  public final byte[][] a;
  public final int b;
  public final int c;
  
  public b_2(int width, int height)
  {
    // The outer dimension is height, so this holds height rows of width bytes each.
    this.a = ((byte[][])Array.newInstance(Byte.TYPE, new int[] { height, width }));
    this.b = width;
    this.c = height;
  }
  
  public byte a(int x, int y)
  {
    return this.a[y][x];
  }
  
  public void a(int x, int y, int value)
  {
    // The value is narrowed to byte, so only its low 8 bits are kept.
    this.a[y][x] = ((byte)value);
  }
  
  public void a(int x, int y, boolean value)
  {
    this.a[y][x] = ((byte)(value ? 1 : 0));
  }
  
  public String toString()
  {
    StringBuilder result = new StringBuilder(2 * this.b * this.c + 2);
    for (int y = 0; y < this.c; y++)
    {
      byte[] bytesY = this.a[y];
      for (int x = 0; x < this.b; x++) {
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
