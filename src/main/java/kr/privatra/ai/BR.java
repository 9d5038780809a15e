/*
 * Id constants for data-binding variables. Each id is the index of its name in NAMES, so the two
 * must change together.
 */
package kr.privatra.ai;

/**
 * The data-binding variable ids, as Android's build numbers them: alphabetically, after _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int item = 2;

  public static final int layoutViewModel = 3;

  public static final int viewModel = 4;

  public static final int vm = 5;

  static final String[] NAMES = {"_all", "activity", "item", "layoutViewModel", "viewModel", "vm"};
}
