/*
 * Single-method callback interface. onLoad takes no arguments and returns nothing; implementers
 * decide what it does.
 */
package com.quiz.app.utils;

public interface OnLoadMoreListener {
  void onLoad();
}
