/*
 * Serializable value object matching one row of the ADDON table: an id, text fields for title,
 * description, price, SKU, order id and purchase state, and getters and setters. AddOnDAO converts
 * it to and from database rows.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;

public class AddOn
implements Serializable {
    private String description;
    /**
     * Defaults to 0 until AddOnDAO.insert stores the generated key.
     */
    private long id;
    private String orderId;
    /**
     * The price is kept as text, matching the PRICE text column.
     */
    private String price;
    private String purchaseState;
    private String sku;
    private String title;

    public String getDescription() {
        return this.description;
    }

    public long getId() {
        return this.id;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPurchaseState() {
        return this.purchaseState;
    }

    public String getSku() {
        return this.sku;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String toString() {
        // Every text field is printed, with unset ones shown as the word null, and the id is left
        // out. For example, a new object prints AddOn
        // [title=null,description=null,price=null,sku=null,orderId=null,purchaseState=null].
        StringBuilder builder = new StringBuilder("AddOn [title=");
        builder.append(this.title != null ? this.title : "null").append(",").append("description=");
        builder.append(this.description != null ? this.description : "null").append(",").append("price=");
        builder.append(this.price != null ? this.price : "null").append(",").append("sku=");
        builder.append(this.sku != null ? this.sku : "null").append(",").append("orderId=");
        builder.append(this.orderId != null ? this.orderId : "null").append(",").append("purchaseState=");
        return builder.append(this.purchaseState != null ? this.purchaseState : "null").append("]").toString();
    }
}
