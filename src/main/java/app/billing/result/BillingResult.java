/*
 * Pairs a response code with optional data. Code 0 means success, and any other code means
 * failure.
 */
package app.billing.result;

public class BillingResult<T> {
    public int code;
    public T data;

    public BillingResult(int code) {
        this.code = code;
    }

    public BillingResult(T data, int code) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
