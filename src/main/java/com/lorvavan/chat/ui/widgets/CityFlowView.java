/*
 * Holds a list of distinct city names and shows each as a padded text tag, laying the tags left to
 * right and wrapping onto a new line when a line is full. The list and the child views are kept in
 * step: addCity appends to both, and a tag's click removes the city at that tag's child index from
 * both. onMeasure and onLayout run the same wrapping walk, one to size the view and one to place
 * the tags.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked cities, one tag each, flowing onto as many lines as they need. A city is picked
 * once; tapping its tag drops it.
 */
public class CityFlowView extends ViewGroup {
    private final List<String> cities = new ArrayList<>();
    /**
     * 8dp in pixels, used as the gap between tags and between lines and as each tag's padding,
     * with half of it on the top and bottom.
     */
    private final int spacing;

    public CityFlowView(Context context) {
        this(context, null);
    }

    public CityFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public void addCity(String city) {
        if (city == null || cities.contains(city)) {
            return;
        }
        cities.add(city);
        TextView tag = new TextView(getContext());
        tag.setText(city);
        tag.setPadding(spacing, spacing / 2, spacing, spacing / 2);
        tag.setOnClickListener(this::removeCity);
        addView(tag);
    }

    private void removeCity(View tag) {
        // Relies on the tags being the only children, added in the same order as the cities, so a
        // tag's child index is its city's index in the list.
        cities.remove(indexOfChild(tag));
        removeView(tag);
    }

    /** The picked cities, in the order they were picked. */
    public List<String> getCities() {
        return new ArrayList<>(cities);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when its line already holds a tag (x > 0), so a tag wider than the
            // line gets a line of its own. With maxWidth 200 and spacing 16, tags of 90, 90 and 60
            // place 90, then 90 (106 + 90 = 196), and the third moves down since 212 + 60 > 200.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
