/*
 * Loading-capable view with a single callback, taking no arguments, that shows banners.
 */
package com.syrorio.raz.view;

public interface BannerView extends LoadingView {


    void showBanners();

}
