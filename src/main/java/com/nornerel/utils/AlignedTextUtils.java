/*
 * Lines up labels of two to five characters by inserting a filler character between each pair of
 * characters, then shrinking the fillers by a per-length factor and painting them fully
 * transparent. formatStr stores the original length in a static field that formatText reads right
 * after calling it, so formatText depends on that call happening first.
 */
package com.nornerel.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 功能:通过插入透明占位字符使不同长度的文本两端对齐
 */
public  class AlignedTextUtils {

    //原文本长度
    private static int textLength;
    //占位字符的缩放倍数
    private static double multiple ;
    private static SpannableString spannableString;
    public static String formatStr(String  str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        textLength = str.length();
        if(textLength >= 6){
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        // Inserting from the end keeps the lower insert positions valid: "ABC" becomes "AB正C" and
        // then "A正B正C".
        for (int i=textLength-1;i>0;i--){
            sb.insert(i,"正");
        }
        return sb.toString();
    }
    public static SpannableString formatText(String str){
        if(TextUtils.isEmpty(str)){
            return null;
        }
        str = formatStr(str);
        // A single char or a six-char text returns null; seven or more chars are returned
        // without placeholder spans.
        if(textLength < 2 || textLength >= 6){
            return textLength > 6 ? new SpannableString(str) : null;
        }
        spannableString = new SpannableString(str);
        switch (textLength) {
            case 2:
                multiple = 4 ;
                break;
            case 3:
                multiple = (double) 3/2 ;
                break;
            case 4:
                multiple = (double) 4/6 ;
                break;
            case 5:
                multiple = (double) 5/20 ;
                break;
        }

        // After padding, the fillers sit at every odd index, so "ABC" padded to five characters
        // gets transparent 1.5-size spans at indices 1 and 3.
        for (int i=1;i<str.length();i=i+2){
            spannableString.setSpan(new RelativeSizeSpan((float) multiple),i,i+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0x00000000),i,i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
