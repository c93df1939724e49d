package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;

/**
 * One ADDON table row. Every string field may be null. The id is 0 until an insert assigns it.
 */
public class AddOn
implements Serializable {
    private String description;
    private long id;
    private String orderId;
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

    /**
     * Produces "AddOn [title=T,description=D,price=P,sku=S,orderId=O,purchaseState=X]". Null
     * fields print as the text null, and id is not included.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("AddOn [title=");
        String titleText = this.title != null ? this.title : "null";
        StringBuilder afterTitle = builder.append(titleText).append(",").append("description=");
        String descriptionText = this.description != null ? this.description : "null";
        StringBuilder afterDescription = afterTitle.append(descriptionText).append(",").append("price=");
        String priceText = this.price != null ? this.price : "null";
        StringBuilder afterPrice = afterDescription.append(priceText).append(",").append("sku=");
        String skuText = this.sku != null ? this.sku : "null";
        StringBuilder afterSku = afterPrice.append(skuText).append(",").append("orderId=");
        String orderIdText = this.orderId != null ? this.orderId : "null";
        StringBuilder afterOrderId = afterSku.append(orderIdText).append(",").append("purchaseState=");
        String purchaseStateText = this.purchaseState != null ? this.purchaseState : "null";
        return afterOrderId.append(purchaseStateText).append("]").toString();
    }
}
