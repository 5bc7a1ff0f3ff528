/*
 * Loading-capable product callbacks: an empty state, a single product, a purchase outcome with its
 * message, or a purchase error.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.ProductEntity;

public interface ProductView extends LoadingView {

    void showProductEmpty();

    void showProduct(ProductEntity product);

    void showPurchaseResult(boolean success, String eventMsg);

    void showPurchaseError(String purchaseError);
}
