/*
 * Pair of an integer payment type and a data string, built from a successful order reply.
 */
package com.weldatra.paysdk.payment;

public class PayResult {
    private int type;
    private String data;

    public PayResult(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
