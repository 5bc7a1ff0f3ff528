/*
 * Checks InputValidator's rules for an account, a phone number and a password, and, for the
 * password, the exact messages it shows to a view.
 */
package com.syrorio.raz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrorio.raz.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    /** Records the messages the check shows. */
    static class Messages implements BaseView {
        /**
         * Holds toasts, errors and messages in the order shown, so a test can check their order
         * and count.
         */
        final List<String> shown = new ArrayList<>();
        /**
         * Results are not recorded.
         */
        @Override public void showResult(int result) { }
        @Override public void showToast(String msg) { shown.add(msg); }
        @Override public void showError(String errorMsg) { shown.add(errorMsg); }
        @Override public void showMessage(String msg) { shown.add(msg); }
    }

    @Test
    public void accountIsAPhoneOrATwelveDigitStudentNumber() {
        assertTrue(InputValidator.isValidAccount("13800000001"));
        assertTrue(InputValidator.isValidAccount("201900000001"));
        // The first digits must match a phone prefix, so a number starting 12 fails.
        assertFalse(InputValidator.isValidAccount("12800000001"));
        assertFalse(InputValidator.isValidAccount("1380000000"));
        assertFalse(InputValidator.isValidAccount(""));
        assertTrue(InputValidator.isValidPhone("19912345678"));
        // A student number is a valid account but not a valid phone.
        assertFalse(InputValidator.isValidPhone("201900000001"));
    }

    @Test
    public void passwordMustBeSixToTwelve() {
        Messages view = new Messages();
        assertFalse(InputValidator.validatePassword(view, ""));
        assertFalse(InputValidator.validatePassword(view, "12345"));
        assertFalse(InputValidator.validatePassword(view, "1234567890123"));
        assertTrue(InputValidator.validatePassword(view, "abc123"));
        // Exactly three messages: an empty password gets its own message, both length errors share
        // one, and the valid password adds none.
        assertEquals(List.of("请输入密码", "密码长度为6-12位之间", "密码长度为6-12位之间"), view.shown);
    }
}
