// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import android.graphics.Paint;

/**
 * Fits the leading words of a line into a width. Returns { fitted text, extra width to spread }; the
 * extra width is Float.MIN_VALUE when the whole line fits (a paragraph's last line is not
 * stretched). At least one word is always taken, so the caller always makes progress.
 */
public final class TextWrapper {

    private TextWrapper() {
    }

    public static Object[] wrap(String line, Paint paint, float spaceWidth, float availableWidth) {
        String[] words = line.split(" ");
        StringBuilder fitted = new StringBuilder(words[0]);
        float width = paint.measureText(words[0]);
        int taken = 1;
        while (taken < words.length) {
            float wordWidth = paint.measureText(words[taken]);
            if (width + spaceWidth + wordWidth > availableWidth) break;
            width += spaceWidth + wordWidth;
            fitted.append(' ').append(words[taken]);
            taken++;
        }
        if (taken == words.length) {
            return new Object[]{fitted.toString(), Float.MIN_VALUE};
        }
        fitted.append(' ');
        return new Object[]{fitted.toString(), availableWidth - width};
    }
}
