package sku;

import app.purchase.placement.PurchaseEvent;

/**
 * A store surface's purchase request: where it was opened from (source, root, story, step, the
 * host page) and for whom. Its bundle is what {@link PurchaseEvent} keeps, and the payment
 * channels copy it into their params.
 */
public class SkuRequest extends PurchaseEvent {

    public SkuRequest(Builder builder) {
        super(builder.complete());
    }

    public static class Builder extends PurchaseEvent.Builder {
        /** The host page's class name, kept as the request's activityName. */
        public String fromClass;

        public Builder() {
        }

        PurchaseEvent.Builder complete() {
            if (activityName == null) {
                activityName = fromClass;
            }
            return this;
        }
    }

    /** The request as the VIP page and the call page fill it. */
    public static class Params extends Builder {
        public String pageName;
        /** Where the store is shown; it stands for the source when none is given. */
        public String placement;

        @Override
        PurchaseEvent.Builder complete() {
            if (fromClass == null) {
                fromClass = pageName;
            }
            if (source == null) {
                source = placement;
            }
            return super.complete();
        }
    }
}
