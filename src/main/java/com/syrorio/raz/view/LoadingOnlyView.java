/*
 * Adds nothing to LoadingView, so implementers provide only the loading and BaseView callbacks.
 */
package com.syrorio.raz.view;

public interface LoadingOnlyView extends LoadingView {

}
