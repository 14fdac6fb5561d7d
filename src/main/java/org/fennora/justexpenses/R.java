package org.fennora.justexpenses;

public final class R {

  public static final class array {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {

    public static final int[] attrIdsSingle = { 2130969668, };
    public static final int[] attrIdsGroup = { 2130969047, 2130969050, 2130969051, 2130969052, 2130969053, };
  }

  public static final class xml {
  }
}
