/*
 * Adds no methods and only exposes the BaseView callbacks under another type.
 */
package com.syrorio.raz.view;

public interface EmptyBaseView extends BaseView {
}
