package c.b.c.z.e;

public final class a_2
{
  public final byte[] a;
  public final byte[] b;

  /**
   * Both arrays are stored by reference, so callers and this object share them.
   */
  public a_2(byte[] bits, byte[] codewords)
  {
    this.a = bits;
    this.b = codewords;
  }
}
