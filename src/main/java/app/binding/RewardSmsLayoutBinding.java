package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The anchor's reward-SMS progress: six level dots joined by lines, the incomes of levels 1 to 4, and the
 * progress text.
 */
public abstract class RewardSmsLayoutBinding extends LayoutBinding {
    public final TextView progressText;
    public final LinearLayout levelRow;
    public final View levelDot1;
    public final View line1Start;
    public final View line1End;
    public final View levelDot2;
    public final View line2Start;
    public final View line2End;
    public final View levelDot3;
    public final View line3Start;
    public final View line3End;
    public final View levelDot4;
    public final View line4Start;
    public final View line4End;
    public final View levelDot5;
    public final View levelDot6;
    public final LinearLayout incomeRow;
    public final TextView levelIncome1;
    public final TextView levelIncome2;
    public final TextView levelIncome3;
    public final TextView levelIncome4;

    protected RewardSmsLayoutBinding(Object bindingComponent, View root, TextView progressText,
            LinearLayout levelRow, View levelDot1, View line1Start, View line1End, View levelDot2,
            View line2Start, View line2End, View levelDot3, View line3Start, View line3End, View levelDot4,
            View line4Start, View line4End, View levelDot5, View levelDot6, LinearLayout incomeRow,
            TextView levelIncome1, TextView levelIncome2, TextView levelIncome3, TextView levelIncome4) {
        super(bindingComponent, root);
        this.progressText = progressText;
        this.levelRow = levelRow;
        this.levelDot1 = levelDot1;
        this.line1Start = line1Start;
        this.line1End = line1End;
        this.levelDot2 = levelDot2;
        this.line2Start = line2Start;
        this.line2End = line2End;
        this.levelDot3 = levelDot3;
        this.line3Start = line3Start;
        this.line3End = line3End;
        this.levelDot4 = levelDot4;
        this.line4Start = line4Start;
        this.line4End = line4End;
        this.levelDot5 = levelDot5;
        this.levelDot6 = levelDot6;
        this.incomeRow = incomeRow;
        this.levelIncome1 = levelIncome1;
        this.levelIncome2 = levelIncome2;
        this.levelIncome3 = levelIncome3;
        this.levelIncome4 = levelIncome4;
    }
}
