/*
 * Adds dialog callbacks to BaseView: a showMessage overload that takes a FatigueEvent, a sheet
 * built from a MessageBuilder, and dismissal.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.FatigueEvent;
import com.syrorio.raz.util.event.MessageBuilder;

public interface DialogView extends BaseView{
    void showMessage(FatigueEvent result);
    void showSheet(MessageBuilder messageBuilder);
    void dismissDialog();
}
