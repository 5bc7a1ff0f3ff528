/*
 * Tests self-registration by SMS code, completing the profile, and the server's refusals.
 * complete() drives the 完善信息 screen from the Intent the app last started. It builds that screen
 * through an ActivityController, so the school picker's result Intent can be delivered to it with
 * newIntent. The picker is walked province, city, district, school, with a back step and a search
 * checking that results stay inside one district. A grade is then chosen on a NumberPicker dialog.
 * A second test registers through Steps and shows that login alone leads to the same screen.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.*;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.*;
import com.syrorio.raz.util.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.AccountRoutes;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Steps.backend();
    }

    /**
     * Opened with an explicit Intent, so no splash or login is involved.
     */
    private static RegisterActivity openRegister() {
        return launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    }

    /** Asks for a code for `phone` on the register screen. */
    private static void requestCode(RegisterActivity register, String phone) {
        type(register, R.id.etPhone, phone);
        register.findViewById(R.id.tvValidate).performClick();
    }

    /**
     * Waits until the row with this text can be clicked in the picker list, then returns the
     * screen that click opened. The row text serves as the failure message.
     */
    private static Activity pick(Activity from, String row) throws Exception {
        assertTrue(row, waitFor(() -> clickText(from.findViewById(R.id.rvSchool), row)));
        return follow(from);
    }

    @Test
    public void registerCompleteProfileAndLandOnMain() throws Exception {
        String phone = newPhone();
        RegisterActivity register = openRegister();
        requestCode(register, phone);
        // Waits until the backend has issued a code for this phone before reading it.
        assertTrue(waitFor(() -> AccountRoutes.smsCode(phone) != null));
        type(register, R.id.etValidate, AccountRoutes.smsCode(phone));
        type(register, R.id.etPassword, "secret88");
        // The register action is the title bar's right-hand text.
        register.findViewById(R.id.tvTitleRight).performClick();
        assertTrue(waitFor(register::isFinishing));

        // 完善信息：其 Intent 由注册页发出
        CompleteActivity complete = complete("赵小雨");
        // Completing the profile finishes this screen and leads on to main.
        assertTrue(waitFor(complete::isFinishing));

        Activity main = follow(complete);
        assertTrue(main instanceof MainActivity);
        myTab((MainActivity) main, "赵小雨");
        // School and grade are read from SessionManager's current student, so the completed
        // profile must also be held locally.
        assertTrue(waitFor(() -> "朝阳实验小学".equals(SessionManager.getCurrentStudent().school_name)
                && "三年级".equals(SessionManager.getCurrentStudent().grade_name)));
    }

    @Test
    public void anAccountLeftUncompletedIsSentToCompleteItAfterLogin() throws Exception {
        // 注册了但没完善信息（姓名为 unknown）：登录后首页打开完善信息页，经 complete-student-info 提交
        String phone = newPhone();
        // Registers through Steps rather than through the screens, so the app never reaches the
        // complete step.
        Steps.register(backend, phone, "first11");
        MainActivity main = login(phone, "first11");
        // Main starts the 完善信息 screen on its own; peek waits for that start without taking it,
        // leaving it for complete().
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // The receiver of the method reference is evaluated once, so complete(...) runs before
        // waitFor and the wait then polls the screen it returned.
        assertTrue(waitFor(complete("冯小溪")::isFinishing));
        myTab(main, "冯小溪");
        // Checks the grade stored under the account's student object on the backend.
        assertEquals("三年级", account(backend, phone).getAsJsonObject("student").get("grade_name").getAsString());
    }

    /** The 完善信息 screen last asked for: name, a school picked from the backend's lists (it comes back by onNewIntent), 三年级, commit. */
    private static CompleteActivity complete(String name) throws Exception {
        // getNextStartedActivity takes the Intent off the queue, so a second call would see the
        // next start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the picked school can be delivered later with newIntent;
        // setup() brings the activity to the resumed state.
        ActivityController<CompleteActivity> controller = Robolectric.buildActivity(CompleteActivity.class, next).setup();
        CompleteActivity complete = controller.get();
        type(complete, R.id.tvName, name);
        complete.findViewById(R.id.rlSelectSchool).performClick();
        Activity provinces = follow(complete);
        assertTrue(provinces instanceof SelectSchoolActivity);
        Activity cities = pick(provinces, "北京市");
        // The second level is the city list, which again has a 北京市 row.
        Activity districts = pick(cities, "北京市");
        // On failure the message lists every text on the district screen.
        assertTrue(texts(districts.getWindow().getDecorView()).toString(),
                waitFor(() -> clickText(districts.findViewById(R.id.rvSchool), "朝阳区")));
        // back, then 海淀区: a name typed there finds 海淀区's schools only
        android.view.View schools = districts.findViewById(R.id.rvSchool);
        assertTrue(waitFor(() -> texts(schools).contains("朝阳实验小学")));
        // Back returns from schools to districts inside the same activity, which is why the same
        // list is clicked again next.
        districts.onBackPressed();
        assertTrue(waitFor(() -> clickText(schools, "海淀区")));
        assertTrue(waitFor(() -> texts(schools).contains("海淀实验小学")));
        type(districts, R.id.etSearchSchool, "小学");
        // The search has no wait of its own here, so queued work is run before the list is read.
        idle();
        assertTrue(texts(schools).contains("海淀实验小学"));
        // On failure the message prints the list, showing a school from another district.
        assertFalse(texts(schools).toString(), texts(schools).contains("朝阳实验小学"));
        districts.onBackPressed();
        assertTrue(waitFor(() -> clickText(schools, "朝阳区")));
        assertTrue(waitFor(() -> clickText(schools, "朝阳实验小学")));
        // Picking a school finishes the picker.
        assertTrue(districts.isFinishing());
        // Hands the picker's started Intent to CompleteActivity; the following idle lets it update
        // the school label.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle();
        assertEquals("朝阳实验小学", text(complete, R.id.tvSchool));

        complete.findViewById(R.id.rlPhase).performClick();
        idle();
        // The grade wheel is the first NumberPicker in the open dialog; value 2 is expected to
        // read 三年级, as checked after confirming.
        NumberPicker wheel = first(dialogView(), NumberPicker.class);
        wheel.setValue(2);
        assertTrue(clickText(dialogView(), "确定"));
        assertEquals("三年级", text(complete, R.id.tvPhase));
        // Returns without waiting, so each caller can wait for the finish and check its own next
        // screen.
        complete.findViewById(R.id.tvCommit).performClick();
        return complete;
    }

    @Test
    public void registeredPhoneAndWrongCodeShowTheServersMessage() throws Exception {
        RegisterActivity register = openRegister();
        requestCode(register, "13800000001");
        // The server's refusal for an already registered phone arrives as a toast.
        assertTrue(waitFor(() -> toasted("该手机号已注册")));
        assertTrue("the code button is usable again", register.findViewById(R.id.tvValidate).isEnabled());

        String phone = newPhone();
        requestCode(register, phone);
        assertTrue(waitFor(() -> AccountRoutes.smsCode(phone) != null));
        // Chooses a code that cannot match the one issued, the same way as in the reset test.
        type(register, R.id.etValidate, "000000".equals(AccountRoutes.smsCode(phone)) ? "111111" : "000000");
        type(register, R.id.etPassword, "secret88");
        register.findViewById(R.id.tvTitleRight).performClick();
        assertTrue(waitFor(() -> toasted("验证码错误")));
        // A wrong code keeps the register screen open.
        assertFalse(register.isFinishing());
    }
}
