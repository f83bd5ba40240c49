package cn.calvito.base;

/**
 * String-array resource ids. Each field copies the R.array id of the same name.
 */
public final class ArrayIds {
    public static final int weekShortStrArray = R.array.weekShortStrArray;
}
