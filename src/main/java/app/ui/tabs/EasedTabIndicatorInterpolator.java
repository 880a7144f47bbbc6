/*
 * Moves a tab indicator between two tabs so that its left and right edges travel at different
 * eased rates. Both edges go from the start tab's bounds to the end tab's bounds, but the edge in
 * front follows a sine ease-out and the edge behind follows a cosine ease-in, so the indicator
 * stretches toward the target and then shrinks onto it. Only the horizontal edges change, and the
 * top and bottom stay where they were.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationUtils;

public class EasedTabIndicatorInterpolator extends TabIndicatorInterpolator
{
    public EasedTabIndicatorInterpolator()
    {
    }
    /**
     * Slow start: 0 gives 0, 0.5 gives 1 - cos(π/4) ≈ 0.293, and 1 gives 1.
     */
    public static float easeIn(float progress)
    {
        return (float) (1 - Math.cos((progress * Math.PI) / 2));
    }
    /**
     * Fast start: 0.5 gives sin(π/4) ≈ 0.707, with the same end points as easeIn.
     */
    public static float easeOut(float progress)
    {
        return (float) Math.sin((progress * Math.PI) / 2);
    }
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator)
    {
        RectF startTitleBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endTitleBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
        float easedFractionLeft;
        float easedFractionRight;
        // The leading edge eases out and the trailing edge eases in, depending on the direction of movement
        if (startTitleBounds.left < endTitleBounds.left)
        {
            easedFractionLeft = easeIn(fraction);
            easedFractionRight = easeOut(fraction);
        } else
        {
            easedFractionLeft = easeOut(fraction);
            easedFractionRight = easeIn(fraction);
        }
        // Moving right from left 0, right 50 to left 100, right 150 at fraction 0.5: the left edge
        // goes to about 29 and the right edge to about 120, so the indicator is about 91 wide
        // instead of 50 halfway through the move.
        indicator.setBounds(
                AnimationUtils.lerp((int) startTitleBounds.left, (int) endTitleBounds.left, easedFractionLeft),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startTitleBounds.right, (int) endTitleBounds.right, easedFractionRight),
                indicator.getBounds().bottom);
    }
}
