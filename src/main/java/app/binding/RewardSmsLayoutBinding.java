/*
 * Holds the reward strip's 29 view references: the income text, the card root, the outer status
 * layout, and four steps, each with a layout, a tag image, left and right halves and a coins text,
 * plus three connector lines, each split into a start and an end view. The class is abstract, so a
 * subclass must create it and pass every view to the one constructor. The constructor only stores
 * what it is given and hands root and localFieldCount to ViewDataBinding. No method here reads or
 * changes the views, so how they are filled is left to the subclass and its callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The anchor's reward strip (layout/layout_anchor_sms_status): the income line and four steps, each
 * with its coins, its two halves and its mark, joined by two line halves. The first commit's
 * app/databinding2/RewardStatusBinding binds it.
 */
public abstract class RewardSmsLayoutBinding extends ViewDataBinding {
    /**
     * Per-step fields come in groups of four (tag, layout, left, right, coins), from step one to
     * step four, and every group follows the same order.
     */
    public final ImageView stepOneTag;
    public final ImageView stepTwoTag;
    public final ImageView stepThreeTag;
    public final ImageView stepFourTag;
    /**
     * The outer status layout, separate from the four per-step layouts declared below it.
     */
    public final LinearLayout statusLayout;
    public final LinearLayout stepOneLayout;
    public final LinearLayout stepTwoLayout;
    public final LinearLayout stepThreeLayout;
    public final LinearLayout stepFourLayout;
    /**
     * Four steps need three joins between them, and each join is held as two views, so there are
     * six line fields in all.
     */
    public final View lineOneStart;
    public final View lineOneEnd;
    public final View lineTwoStart;
    public final View lineTwoEnd;
    public final View lineThreeStart;
    public final View lineThreeEnd;
    public final TextView incomeText;
    /**
     * The root is typed as CardView, not as a plain View, so callers can use the card's own
     * methods on it without a cast.
     */
    public final CardView statusRoot;
    public final View stepOneLeft;
    public final View stepOneRight;
    public final View stepTwoLeft;
    public final View stepTwoRight;
    public final View stepThreeLeft;
    public final View stepThreeRight;
    public final View stepFourLeft;
    public final View stepFourRight;
    public final TextView stepOneCoins;
    public final TextView stepTwoCoins;
    public final TextView stepThreeCoins;
    public final TextView stepFourCoins;

    /**
     * Parameters arrive in the same order as the fields are declared, and many share a type (21
     * are plain View or ImageView), so a subclass that swaps two of them still compiles but binds
     * the wrong view.
     */
    protected RewardSmsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView stepOneTag, ImageView stepTwoTag, ImageView stepThreeTag, ImageView stepFourTag,
            LinearLayout statusLayout, LinearLayout stepOneLayout, LinearLayout stepTwoLayout,
            LinearLayout stepThreeLayout, LinearLayout stepFourLayout, View lineOneStart, View lineOneEnd,
            View lineTwoStart, View lineTwoEnd, View lineThreeStart, View lineThreeEnd, TextView incomeText,
            CardView statusRoot, View stepOneLeft, View stepOneRight, View stepTwoLeft, View stepTwoRight,
            View stepThreeLeft, View stepThreeRight, View stepFourLeft, View stepFourRight,
            TextView stepOneCoins, TextView stepTwoCoins, TextView stepThreeCoins, TextView stepFourCoins) {
        // ViewDataBinding takes localFieldCount as the number of observable fields this binding
        // watches, and Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so it is set once here and the same view object stays in place for
        // the binding's whole life.
        this.stepOneTag = stepOneTag;
        this.stepTwoTag = stepTwoTag;
        this.stepThreeTag = stepThreeTag;
        this.stepFourTag = stepFourTag;
        this.statusLayout = statusLayout;
        this.stepOneLayout = stepOneLayout;
        this.stepTwoLayout = stepTwoLayout;
        this.stepThreeLayout = stepThreeLayout;
        this.stepFourLayout = stepFourLayout;
        this.lineOneStart = lineOneStart;
        this.lineOneEnd = lineOneEnd;
        this.lineTwoStart = lineTwoStart;
        this.lineTwoEnd = lineTwoEnd;
        this.lineThreeStart = lineThreeStart;
        this.lineThreeEnd = lineThreeEnd;
        this.incomeText = incomeText;
        this.statusRoot = statusRoot;
        this.stepOneLeft = stepOneLeft;
        this.stepOneRight = stepOneRight;
        this.stepTwoLeft = stepTwoLeft;
        this.stepTwoRight = stepTwoRight;
        this.stepThreeLeft = stepThreeLeft;
        this.stepThreeRight = stepThreeRight;
        this.stepFourLeft = stepFourLeft;
        this.stepFourRight = stepFourRight;
        this.stepOneCoins = stepOneCoins;
        this.stepTwoCoins = stepTwoCoins;
        this.stepThreeCoins = stepThreeCoins;
        this.stepFourCoins = stepFourCoins;
    }
}
