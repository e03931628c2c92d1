package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The anchor's reward-SMS progress: the income text, the two cells of each of the four steps joined by
 * lines, and the coins of each step.
 */
public abstract class RewardSmsLayoutBinding extends LayoutBinding {
    public final TextView incomeText;
    public final View stepOneLeft;
    public final View stepOneRight;
    public final View lineOneStart;
    public final View lineOneEnd;
    public final View stepTwoLeft;
    public final View stepTwoRight;
    public final View lineTwoStart;
    public final View lineTwoEnd;
    public final View stepThreeLeft;
    public final View stepThreeRight;
    public final View lineThreeStart;
    public final View lineThreeEnd;
    public final View stepFourLeft;
    public final View stepFourRight;
    public final TextView stepOneCoins;
    public final TextView stepTwoCoins;
    public final TextView stepThreeCoins;
    public final TextView stepFourCoins;

    protected RewardSmsLayoutBinding(Object bindingComponent, View root, TextView incomeText, View stepOneLeft, View stepOneRight, View lineOneStart, View lineOneEnd, View stepTwoLeft, View stepTwoRight, View lineTwoStart, View lineTwoEnd, View stepThreeLeft, View stepThreeRight, View lineThreeStart, View lineThreeEnd, View stepFourLeft, View stepFourRight, TextView stepOneCoins, TextView stepTwoCoins, TextView stepThreeCoins, TextView stepFourCoins) {
        super(bindingComponent, root);
        this.incomeText = incomeText;
        this.stepOneLeft = stepOneLeft;
        this.stepOneRight = stepOneRight;
        this.lineOneStart = lineOneStart;
        this.lineOneEnd = lineOneEnd;
        this.stepTwoLeft = stepTwoLeft;
        this.stepTwoRight = stepTwoRight;
        this.lineTwoStart = lineTwoStart;
        this.lineTwoEnd = lineTwoEnd;
        this.stepThreeLeft = stepThreeLeft;
        this.stepThreeRight = stepThreeRight;
        this.lineThreeStart = lineThreeStart;
        this.lineThreeEnd = lineThreeEnd;
        this.stepFourLeft = stepFourLeft;
        this.stepFourRight = stepFourRight;
        this.stepOneCoins = stepOneCoins;
        this.stepTwoCoins = stepTwoCoins;
        this.stepThreeCoins = stepThreeCoins;
        this.stepFourCoins = stepFourCoins;
    }
}
