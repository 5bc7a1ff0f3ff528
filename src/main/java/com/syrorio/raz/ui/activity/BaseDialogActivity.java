/*
 * Base for dialog-styled pages, adding a second status-bar placeholder field.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

/**
 * 对话框样式页面的基类：横竖屏各有一个状态栏占位
 */
public abstract class BaseDialogActivity extends BaseActivity {

    View statusBarHolderL;
}
