/*
 * Checks login, student-number and password forms, reporting problems through the passed view's
 * message and state callbacks. Password fields are checked in order: empty, then length 6 to 12,
 * then allowed characters. The first failure stops the check. A viewTag of 1, 2 or 3 picks the
 * hint text and the field-state callback for the old, new or confirm field. checkPasswordField and
 * showFieldError exist once for RecordControlView and once for PlaybackView; the PlaybackView
 * version has no tag-1 state.
 */
package com.syrorio.raz.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.view.BaseView;
import com.syrorio.raz.view.BindCallback;
import com.syrorio.raz.view.PlaybackView;
import com.syrorio.raz.view.RecordControlView;

import java.util.regex.Pattern;

/**
 *          功能：表单验证工具类
 */
public class InputValidator {

    /**
     * 验证登录表单输入
     */
    public static boolean validateLoginForm(BindCallback bindView, PhoneEditText etPhone, EditText etPassword){
        // An invalid account calls showBindSuccess without any message. An invalid password gets
        // its message from validatePassword and then calls showSignOut.
        String account = etPhone.getNonSeparatorText().trim();
        if(!isValidAccount(account)){
            bindView.showBindSuccess();
            return false;
        }

        String password = etPassword.getText().toString().trim();
        if(!validatePassword(bindView, password)){
            bindView.showSignOut();
            return false;
        }
        return true;
    }


    /**
     * 验证账号格式
     *
     * @param account
     * @return
     */
    public static boolean isValidAccount(String account) {
        //学号 12位
        if (account.length() == 12) {
            return true;
        }

        return Pattern.matches("[1][3456789]\\d{9}", account);
    }

    /**
     * 验证手机格式
     *
     * @param phone
     * @return
     */
    public static boolean isValidPhone(String phone) {
        // Pattern.matches must match the whole string, so extra characters or spaces make it fail.
        return Pattern.matches("[1][3456789]\\d{9}", phone);
    }

    public static boolean validatePassword(BaseView view, String password) {
        // Only the length is checked here, not the allowed characters as in checkPasswordField.
        if (password.length() == 0) {
            view.showMessage("请输入密码");
            return false;
        }
        if (password.length() > 12 || password.length() < 6) {
            view.showMessage("密码长度为6-12位之间");
            return false;
        }
        return true;
    }

    public static boolean isNotEmpty(String message) {
        return !TextUtils.isEmpty(message);
    }

    public static boolean validateStudentNo(BaseView view, String studentNo) {
        // Accepts 1 to 12 characters of any kind.
        if (studentNo.length() == 0) {
            view.showMessage("请输入学号");
            return false;
        }
        if (studentNo.length() > 12) {
            view.showMessage("学号长度不能超过12位");
            return false;
        }
        return true;
    }

    public static boolean validateSetPassword(RecordControlView view, PasswordEditText firstInputEdt, PasswordEditText oldInputEdt, PasswordEditText secondInputEdt) {
        if (checkPasswordField(view, oldInputEdt, 1)) return false;

        if (checkPasswordField(view, firstInputEdt, 2)) return false;

        if (checkPasswordField(view, secondInputEdt, 3)) return false;

        String oldPwdStr = firstInputEdt.getText().toString().trim();
        String newPwdStr = secondInputEdt.getText().toString().trim();
        // Despite the variable names, the new password is compared with its confirmation; the old
        // password is only checked for format. A mismatch calls showRecordPause, the same call as
        // a tag-2 field error.
        if (!oldPwdStr.equals(newPwdStr)) {
            view.showRecordPause();
            view.showMessage("两次输入的密码不一致,请重新输入");
            return false;
        }
        return true;
    }

    public static boolean validateResetPassword(PlaybackView view, PasswordEditText inputNewEdt, PasswordEditText inputAgainEdt) {
        if (checkPasswordField(view, inputNewEdt, 2)) return false;

        if (checkPasswordField(view, inputAgainEdt, 3)) return false;

        String oldPwdStr = inputNewEdt.getText().toString().trim();
        String newPwdStr = inputAgainEdt.getText().toString().trim();
        if (!oldPwdStr.equals(newPwdStr)) {
            view.showPlayPause();
            view.showMessage("两次输入的密码不一致,请重新输入");
            return false;
        }
        return true;
    }

    /**
     * The return value is inverted: true means the field failed and a message has been shown. The
     * regex also limits the length to 6–12, but the length is checked first so that it gets its
     * own message. A field holding only spaces counts as empty after trim.
     */
    private static boolean checkPasswordField(RecordControlView view, PasswordEditText editText, int viewTag) {
        String password = editText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showPasswordHint(view, viewTag);
            showFieldError(view, viewTag);
            return true;
        }
        if (password.length() > 12 || password.length() < 6) {
            view.showMessage("密码长度为6-12位之间");
            showFieldError(view, viewTag);
            return true;
        }

        if (!Pattern.matches("[a-zA-Z0-9_*$&@#]{6,12}", password)) {
            view.showMessage("密码只能包含数字、字母和 (* _ $ # @ &)等特殊字符");
            showFieldError(view, viewTag);
            return true;
        }
        return false;
    }

    private static boolean checkPasswordField(PlaybackView view, PasswordEditText editText, int viewTag) {
        String password = editText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showPasswordHint(view, viewTag);
            showFieldError(view, viewTag);
            return true;
        }
        if (password.length() > 12 || password.length() < 6) {
            view.showMessage("密码长度为6-12位之间");
            showFieldError(view, viewTag);
            return true;
        }

        if (!Pattern.matches("[a-zA-Z0-9_*$&@#]{6,12}", password)) {
            view.showMessage("密码只能包含数字、字母和 (* _ $ # @ &)等特殊字符");
            showFieldError(view, viewTag);
            return true;
        }
        return false;
    }

    private static void showPasswordHint(BaseView view, int viewTag) {
        // A tag other than 1, 2 or 3 shows no hint.
        switch (viewTag) {
            case 1:
                view.showMessage("请输入原密码");
                break;
            case 2:
                view.showMessage("请输入新密码");
                break;
            case 3:
                view.showMessage("请再次输入新密码");
                break;
        }
    }

    private static void showFieldError(RecordControlView view, int viewTag) {
        switch (viewTag) {
            case 1:
                view.showRecordStart();
                break;
            case 2:
                view.showRecordPause();
                break;
            case 3:
                view.showRecordPlay();
                break;
        }
    }

    /**
     * Tag 1 does nothing here, since the reset form has no old-password field.
     */
    private static void showFieldError(PlaybackView view, int viewTag) {
        switch (viewTag) {
            case 2:
                view.showPlayPause();
                break;
            case 3:
                view.showPlay();
                break;
        }
    }
}
