/*
 * Declares one method that fills the injected members of a ProductDetailActivity.
 */
package com.eltetix.ui.main.shop;

public interface ProductDetailActivity_GeneratedInjector {
  void injectProductDetailActivity(ProductDetailActivity productDetailActivity);
}
