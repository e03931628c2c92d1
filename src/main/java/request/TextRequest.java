package request;

import io.reactivex.functions.Function;

/** The text editor's chain step (case 3 of its merged lambdas): the chain carries the edited text on. */
public final class TextRequest implements Function<Object, String> {
    public final String text;
    public final int which;

    public TextRequest(String text, int which) {
        this.text = text;
        this.which = which;
    }

    @Override
    public String apply(Object ignored) {
        return text;
    }
}
