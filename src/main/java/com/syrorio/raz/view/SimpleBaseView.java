/*
 * Empty extension of BaseView with no callbacks of its own.
 */
package com.syrorio.raz.view;

public interface SimpleBaseView extends BaseView {
}
