package cn.calvito.jmwifi;

import cn.calvito.publicble.R;

/**
 * Attribute sets of the custom views, for obtainStyledAttributes. The views read the values by
 * position, which is the order the attributes are declared in res/values/attrs.xml.
 */
public final class StyleableAttrs {
    /** 0 title, 1 first text, 2 second text. */
    public static final int[] ItemOfHelpPager = R.styleable.ItemOfHelpPager;
    /** 0 bar count, 1 end colour, 2 duration (ms), 3 frame rate, 4 bar width, 5 start colour. */
    public static final int[] PlayingAnimationBar = R.styleable.PlayingAnimationBar;
}
