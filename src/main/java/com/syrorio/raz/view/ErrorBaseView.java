/*
 * Declares nothing of its own beyond the callbacks inherited from BaseView.
 */
package com.syrorio.raz.view;

public interface ErrorBaseView extends BaseView {
}
