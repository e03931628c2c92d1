package pair;

import androidx.core.util.Pair;

/** Two views kept together, equal when both views are equal; used as a map key. */
public class ViewPair<F, S> extends Pair<F, S> {
    public ViewPair(F first, S second) {
        super(first, second);
    }
}
