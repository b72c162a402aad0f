/*
 * Carries a bits array and a codewords array together; the fields are final, but the arrays'
 * contents are not.
 */
package c.b.c.z.e;

public final class BlockPair
{
  public final byte[] bits;
  public final byte[] codewords;

  /**
   * Both arrays are stored by reference, so callers and this object share them.
   */
  public BlockPair(byte[] bits, byte[] codewords)
  {
    this.bits = bits;
    this.codewords = codewords;
  }
}
