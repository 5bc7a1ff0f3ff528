/*
 * Adds nothing to BaseView and only gives that contract a separate name.
 */
package com.syrorio.raz.view;

public interface LoadableCallback extends BaseView {
}
