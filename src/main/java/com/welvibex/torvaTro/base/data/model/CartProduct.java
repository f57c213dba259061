/*
 * Models one cart line for JSON mapping: GenericJson reads and writes the @Key fields, while
 * designation lacks @Key and is not mapped. Every product-based constructor sets status from
 * whether the product has substitutes.
 */
package com.welvibex.torvaTro.base.data.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;
import com.welvibex.torvaTro.kinvey.TemporaryMapper;

public class CartProduct extends GenericJson {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SUBSTITUTED = 1;


    @Key
    public String productId;

    @Key
    public String commercialReference;

    @Key
    public String commercialDescription;

    @Key
    public String pictureString;

    @Key
    public Integer quantity;

    @Key
    public Product.PublicPrice price;

    @Key
    public Integer status;

    public String designation;

    public CartProduct() {
    }

    /**
     * From the base.model product, productId is set to the commercial reference, not an id, and
     * TemporaryMapper converts the price into this model's price type; quantity stays null.
     */
    public CartProduct(com.welvibex.torvaTro.base.model.Product product) {
        productId = product.getCommercialReference();
        commercialReference = product.getCommercialReference();
        commercialDescription = product.getShortDescription();
        pictureString = product.getPictureUrl();
        price = TemporaryMapper.INSTANCE.map(product.getPublicPrice());

        if (product.hasSubstitutes()) {
            status = STATUS_SUBSTITUTED;
        } else {
            status = STATUS_NORMAL;
        }
    }

    /**
     * From the same-package product, productId comes from get_id and the price is used as is,
     * since it is already a Product.PublicPrice.
     */
    public CartProduct(Product product){
        productId = product.get_id();
        commercialReference = product.getCommercialReference();
        commercialDescription = product.getShortDescription();
        pictureString = product.getPictureUrl();
        price = product.getPublicPrice();

        if(product.hasSubstitutes()){
            status = STATUS_SUBSTITUTED;
        } else{
            status = STATUS_NORMAL;
        }
    }

    public CartProduct(com.welvibex.torvaTro.base.model.Product product, int quantity, String designation) {
        this(product);
        this.quantity = quantity;
        this.designation = designation;
    }

    public CartProduct(CartProduct cp, int quantity) {
        productId = cp.productId;
        commercialReference = cp.commercialReference;
        commercialDescription = cp.commercialDescription;
        pictureString = cp.pictureString;
        this.quantity = quantity;
        price = cp.price;
        status = cp.status;
    }


}
