// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package glfilter;

import java.util.ArrayList;
import java.util.List;

/** The heads of a filter graph; each head reaches the rest through its successors. */
public class GlFilterGroup extends GlFilter {

    public final List<GlFilter> filters = new ArrayList<>();

    public void addFilter(GlFilter filter) {
        filters.add(filter);
    }
}
