/*
 * Integer ids for bindable names; they match the keys of the lookup table in the binding mapper.
 */
package com.quiz.app;

public class BR {
  public static final int _all = 0;

  public static final int transaction = 1;
}
