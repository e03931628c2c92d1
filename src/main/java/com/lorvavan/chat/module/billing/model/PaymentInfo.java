/*
 * Holds the fields of a payment parsed from a JSON string, with equality and hashing based only on
 * payment_code. The constructor reads the string once. An empty or unparseable string leaves the
 * fields null, and missing keys become empty strings through optString.
 */
package com.lorvavan.chat.module.billing.model;

import android.text.TextUtils;

import com.lorvavan.chat.utility.EscapeProguard;

import org.json.JSONObject;

public class PaymentInfo implements EscapeProguard {
    public String country;
    public String operator;
    public String billing_type;
    public String message_id;
    public String payment_code;
    public String price_amount;
    public String price_currency;
    public String product_name;
    public String service_id;
    public String user_id;
    public String sapphire;
    public String gems;
    /**
     * Not read from the JSON; it stays 0 unless set elsewhere.
     */
    public int billing_status;
    public String sku;
    public String price;

    public PaymentInfo(String intent) {
        if (TextUtils.isEmpty(intent)) {
            return;
        }
        try {
            // optString never throws, so the only failure point is this constructor, and malformed
            // JSON leaves every field null.
            JSONObject object = new JSONObject(intent);
            service_id = object.optString("service_id");
            country = object.optString("country");
            operator = object.optString("operator");
            billing_type = object.optString("billing_type");
            user_id = object.optString("user_id");
            message_id = object.optString("message_id");
            // equals and hashCode dereference payment_code, so they need an instance whose code
            // has been set.
            payment_code = object.optString("payment_code");
            sku = object.optString("sku");
            price = object.optString("price");
            sapphire = object.optString("sapphire");
            gems = object.optString("gems");
        } catch (Exception e) {
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentInfo that = (PaymentInfo) o;
        // Two objects are equal when their codes match, whatever the other fields hold; for
        // example, the same payment_code with different prices still compares equal.
        return payment_code.equals(that.payment_code);
    }

    @Override
    public int hashCode() {
        return payment_code.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FortumoVO{");
        sb.append("country='").append(country).append('\'');
        sb.append(", operator='").append(operator).append('\'');
        sb.append(", billing_type='").append(billing_type).append('\'');
        sb.append(", billing_status=").append(billing_status);
        sb.append(", message_id='").append(message_id).append('\'');
        sb.append(", payment_code='").append(payment_code).append('\'');
        sb.append(", price_amount='").append(price_amount).append('\'');
        sb.append(", price_currency='").append(price_currency).append('\'');
        sb.append(", product_name='").append(product_name).append('\'');
        sb.append(", service_id='").append(service_id).append('\'');
        sb.append(", user_id='").append(user_id).append('\'');
        sb.append(", sku='").append(sku).append('\'');
        sb.append(", price='").append(price).append('\'');
        sb.append(", sapphire='").append(sapphire).append('\'');
        sb.append(", gems='").append(gems).append('\'');
        // Object.toString calls the overridden hashCode, so this suffix is the class name plus the
        // hex of payment_code's hash.
        sb.append("\n super = ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
