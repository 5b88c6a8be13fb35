package com.pelvevio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Test helper: finds the view showing a text, as a person looks for a button by its label.
 */
public final class Views {

    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
