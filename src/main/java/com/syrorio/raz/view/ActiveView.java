/*
 * Loading-capable view callbacks that report whether an activation code check passed, with either
 * the result entity or an error message.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.ActiveSuccessEntity;

public interface ActiveView extends LoadingView {

    /**
     *激活码验证成功
     */
    void showActiveSuccess(ActiveSuccessEntity activeSuccessEntity);

    /**
     *激活码验证失败
     */
    void showActiveError(String errorTomeMessage);
}
