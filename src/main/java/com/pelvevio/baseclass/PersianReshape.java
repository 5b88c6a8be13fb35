package com.pelvevio.baseclass;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Turns Persian and Arabic letters into their joined presentation forms (initial, medial, final
 * or isolated, by their neighbours), for text drawn where no shaping is done.
 */
public class PersianReshape {

    public static String reshape(String text) {
        try {
            return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
        } catch (ArabicShapingException e) {
            return text;
        }
    }
}
