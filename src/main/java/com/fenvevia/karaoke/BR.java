package com.fenvevia.karaoke;

/**
 * Data-binding variable and property ids, as the data-binding compiler would generate them. The
 * numbers are those that the *BindingImpl classes' setVariable and onFieldChange switches and
 * DataBinderMapperImpl.InnerBrLookup use.
 */
public class BR {
  public static final int _all = 0;

  public static final int animationStatus = 1;

  public static final int checked = 2;

  public static final int collected = 3;

  public static final int height = 4;

  public static final int item = 5;

  public static final int itemViewModel = 6;

  public static final int more = 7;

  public static final int viewModel = 8;

  public static final int vipProductListItem = 9;
}
