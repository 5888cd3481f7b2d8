/*
 * Listener with one method that receives a payment result code as text.
 */
package com.weldatra.open;

public interface PayCallback {
    void callback(String code);
}
