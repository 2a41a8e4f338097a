/*
 * Holds two public, mutable values set by of(); toString joins them with a colon, e.g. "a:1".
 */
package com.landelor.storage;

public class Pair<T, V> {
  public T first;
  public V second;

  public static<T, V> Pair<T, V> of(T first, V second) {
    Pair<T, V> pair = new Pair<>();
    pair.first = first;
    pair.second = second;
    return pair;
  }

  @Override
  public String toString() {
    return first + ":" + second;
  }
}
