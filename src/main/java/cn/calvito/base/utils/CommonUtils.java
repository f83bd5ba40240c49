package cn.calvito.base.utils;

import android.content.Context;

import java.util.Locale;

public class CommonUtils {
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Matches any language code ending in "zh".
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Maps the two channel levels to a 0..100 position, with both channels at full giving 50. White
     * below full gives 50..100, for example white 0 gives 100; otherwise yellow below full gives
     * 0..50, for example yellow 51 gives 10.
     */
    public static int getProcessByWY(int white ,int yellow){
        float process=0;
        if(white==255&&yellow==255){
            process=50;
        }else{
            if(white<255){
                process=50;
                process+=((float)50*(255-white))/255;
            }else if(yellow<255){
                process=0;
                process+=((float)50*(yellow))/255;
            }
        }
        return (int)process;
    }



}
