/*
 * A text view that shows at most three lines and toggles between three lines and unlimited on each
 * click. After each text change, once layout has run, it shows an expand drawable below the text
 * when there are more than three lines, then collapses the view. The setMaxLines override records
 * the current limit so that the click handler can tell which state the view is in.
 */
package com.normenia.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.futuristicschools.teqidea.R;

public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener{

    private static final int MAX_LINES = 3;
    /**
     * Starts as unlimited until the first text change collapses the view to three lines.
     */
    private int currentMaxLines = Integer.MAX_VALUE;

    public ExpandableTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // Posted so that the line count is read after layout; before layout, getLineCount returns
        // 0.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (getLineCount() > MAX_LINES) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.expand_drop);
                }
                else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Every text change collapses the view again, even if it was expanded.
                setMaxLines(MAX_LINES);
            }
        });
    }

    @Override
    public void setMaxLines(int maxlines) {
        currentMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public int getMyMaxLines() {
        return currentMaxLines;
    }

    @Override
    public void onClick(View v) {
        // Unlimited means the view is expanded, so a click collapses it; any other limit expands
        // it.
        if (getMyMaxLines() == Integer.MAX_VALUE)
            setMaxLines(MAX_LINES);
        else
            setMaxLines(Integer.MAX_VALUE);

    }
}
