package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can lay out its text justified, word by word, with an optional bitmap cache of the
 * result.
 */
public class JustifiedTextView extends TextView {

    int unusedCount;
    int lineLimit;
    int extraLines;
    int lineCounter = 0;

    private Paint paint = new Paint();
    private String[] paragraphs;
    private String currentLine;
    private String[] words;
    private Object[] lineMeasurement;

    private float measuredWidth;
    private float spaceWidth = 0;
    private float justifySpacing;
    private float cursorX = 0;
    private float cursorY = 0;
    private float lineHeight = 0;
    private float availableWidth = 0;
    private String fittedText;

    private boolean justifyEnabled = false;
    private Paint.Align textAlignment = Paint.Align.LEFT;

    private Bitmap cachedBitmap = null;
    private boolean cacheEnabled = false;

    public JustifiedTextView(final Context context, final AttributeSet attrs,
                             final int defStyle) {
        super(context, attrs, defStyle);
        // 10 is passed here and the overridden setPadding adds 10 more, so each horizontal side
        // ends up with 20 px.
        setPadding(10, 0, 10, 0);
    }

    public JustifiedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setPadding(10, 0, 10, 0);
    }

    public JustifiedTextView(final Context context) {
        super(context);
        setPadding(10, 0, 10, 0);
    }

    public void setJustifiedText(String text, boolean justifyFlag) {
        // With justifyFlag false, onDraw uses TextView's own drawing.
        justifyEnabled = justifyFlag;
        cachedBitmap = null;
        super.setText(text);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Just draw Textview if flag is false
        if (!justifyEnabled) {
            super.onDraw(canvas);
            return;
        }

        Canvas drawingCanvas;

        // Check to see if cache is enabled AND if canvas has already been cached. If so,
        //  just draw cached version of the bitmap
        if (cacheEnabled) {
            if (cachedBitmap != null && cachedBitmap.getWidth() == getWidth()
                    && cachedBitmap.getHeight() == getHeight()) {
                canvas.drawBitmap(cachedBitmap, 0, 0, paint);
                return;
            }
            // Sized to the view's current dimensions. Once built, it is reused on later draws
            // until the text or the view size changes.
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            drawingCanvas = new Canvas(cachedBitmap);
        } else {
            drawingCanvas = canvas;
        }

        // Set custom reference paint to use the same type/size/color as the text
        //  fetched from Textview.  This value will be used for text height, spacing,
        //  and text width measurements
        paint.setColor(getCurrentTextColor());
        paint.setTypeface(this.getTypeface());
        paint.setTextSize(this.getTextSize());
        paint.setTextAlign(textAlignment);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Calculate the available width of the text box
        availableWidth = this.getWidth() - this.getPaddingLeft()
                - this.getPaddingRight();

        int maxLines = Integer.MAX_VALUE;
        // getMaxLines exists only from API 16. On older devices there is no line limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = this.getMaxLines();
        }

        // Split the text into paragraphs, keeping each newline as its own element
        paragraphs = (this.getText().toString()
                .split("((?<=\n)|(?=\n))"));

        // The first baseline sits one line height below the top.
        cursorY = lineHeight = this.getLineHeight() - 0.5f;

        spaceWidth = paint.measureText(" ");

        // paragraphLines counts drawn lines across the whole text, not per paragraph. The split
        // turns "a\nb" into "a", "\n", "b".
        for (int plength, i = 0, paragraphLines = 1; i < paragraphs.length
                && paragraphLines <= maxLines; i++) {
            currentLine = paragraphs[i];

            plength = currentLine.length();
            cursorX = 0;

            // skip processing if paragraph/string is zero length
            if (plength == 0)
                continue;

            // If paragraph is just a newline, just skip processing and add
            //  one line height to the y offset (cursor vertical position)
            if (currentLine.equals("\n")) {
                cursorY += lineHeight;
                continue;
            }

            // Remove any leading or trailing whitespace from the current line
            currentLine = currentLine.trim();

            // If current line length is zero (ex. after a trim) then jump to next paragraph
            if (currentLine.length() == 0)
                continue;

            // Wraps to the available width. A 300 px view with 20 px padding per side gives 260.
            // It returns the fitted text and the extra width to spread.
            lineMeasurement = TextWrapper.wrap(currentLine, paint,
                    spaceWidth, availableWidth);

            fittedText = (String) lineMeasurement[0];
            measuredWidth = (Float) lineMeasurement[1];

            words = fittedText.split(" ");

            // Spread the measured width over the gaps between words; a width of
            //  Float.MIN_VALUE means no extra spacing
            if (measuredWidth == Float.MIN_VALUE) {
                justifySpacing = 0;
            } else {
                // Example: 12 px extra over 4 words gives 4 px more in each of the 3 gaps.
                justifySpacing = measuredWidth / (words.length - 1);
            }

            for (int j = 0; j < words.length; j++) {
                String word = words[j];

                // the last word of the last allowed line is replaced by an ellipsis
                if (paragraphLines == maxLines
                        && j == words.length - 1) {
                    drawingCanvas.drawText("...", cursorX, cursorY, paint);
                } else if (j == 0) {			// first word starts at the padding edge
                    if (textAlignment == Paint.Align.RIGHT) {
                        drawingCanvas.drawText(word,
                                this.getWidth() - this.getPaddingRight(), cursorY,
                                paint);
                        cursorX += (this.getWidth() - this.getPaddingRight());
                    } else {
                        drawingCanvas.drawText(word, this.getPaddingLeft(), cursorY,
                                paint);
                        // cursorX was reset to 0 for this line, so it now starts at the left
                        // padding.
                        cursorX += this.getPaddingLeft();
                    }
                }

                // draw the text on the canvas. The baseline of the text is
                // cursorY
                else {
                    drawingCanvas.drawText(word, cursorX, cursorY,
                            paint);
                }

                // With RIGHT alignment the cursor moves leftward from the right padding edge;
                // otherwise it moves rightward.
                if (textAlignment == Paint.Align.RIGHT) {
                    cursorX -= paint.measureText(word) + spaceWidth + justifySpacing;
                } else {
                    cursorX += paint.measureText(word) + spaceWidth + justifySpacing;
                }
            }

            paragraphLines++;

            // subtract the drawn part from the paragraph; if text remains, move down
            // one line and process the rest of the same paragraph again
            if (paragraphs[i].length() > 0) {
                // Cuts the leading whitespace plus as many characters as fittedText holds. The i--
                // revisits the rest, and an empty remainder is skipped by the zero-length check.
                paragraphs[i] = paragraphs[i].substring(
                        paragraphs[i].indexOf(currentLine) + fittedText.length());

                // Moves down only when text remains. Newline elements add their own line height.
                cursorY += (paragraphs[i].length() > 0) ? lineHeight : 0;
                i--;
            }

        }

        // In cache mode the drawing went to the bitmap, so the bitmap is copied to the real
        // canvas.
        if (cacheEnabled)
            canvas.drawBitmap(cachedBitmap, 0, 0, paint);
    }

    @Override
    public void setDrawingCacheEnabled(boolean cacheFlag) {
        // Toggles only this view's own bitmap cache; the base View method is not called.
        cacheEnabled = cacheFlag;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every call adds 10 px to each horizontal side, including the calls from the
        // constructors.
        super.setPadding(left + 10, top, right + 10, bottom);
    }

    public void setTextAlign(Paint.Align align) {
        // Used only by the justified drawing path.
        textAlignment = align;
    }

}
