/*
 * Holds three int ids for one loading-indicator style in its normal, large and small forms.
 */
package c.d.a;

public final class StyleIds
{
  public static final int AVLoadingIndicatorView;
  public static final int AVLoadingIndicatorView_Large = 2131558401;
  public static final int AVLoadingIndicatorView_Small = 2131558402;
  
  /**
   * Because it is assigned here, this one is not a compile-time constant inlined by callers,
   * unlike the other two.
   */
  static
  {
    AVLoadingIndicatorView = 2131558400;
  }
}
