/*
 * Holds an order's product name, its price in fen kept as text, and extra info, with no setters,
 * plus a conversion of that price to yuan.
 */
package com.weldatra.open;

public class OrderInfo {
    private String productName;
    private String goodsPriceFen;
    private String extendInfo;

    public OrderInfo(String productName, String goodsPriceFen, String extendInfo) {
        this.productName = productName;
        this.goodsPriceFen = goodsPriceFen;
        this.extendInfo = extendInfo;
    }

    public String getProductName() {
        return productName;
    }

    public String getGoodsPriceFen() {
        return goodsPriceFen;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public float getFloatGoodsPriceYuan() {
        // Parses the fen text and divides by 100, so "600" gives 6.0; text that is not a number
        // throws NumberFormatException.
        return Float.parseFloat(goodsPriceFen) / 100;
    }
}
