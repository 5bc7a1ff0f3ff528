package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;

import java.lang.reflect.Proxy;
import java.util.Map;
import com.syrorio.raz.R;

/** Steps the Chinese-book tests share: log in from the start, host a fragment, click a list row, read the screen. */
final class ChineseSteps {

    private ChineseSteps() {
    }

    /** From the start: splash, login with the given account, main screen. */
    static Activity login(String phone, String password) throws Exception {
        return AppRunner.login(phone, password);
    }

    /** Puts a fragment into the activity as its host screen would. */
    static <T extends Fragment> T host(Activity activity, T fragment) {
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        AppRunner.idle();
        return fragment;
    }

    /** Clicks the list row at adapter position `position` (laid out first); the caller idles. */
    static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // Measured and laid out on every poll, because a row's holder exists only once the list is
        // laid out with its data loaded.
        assertTrue("row " + position + " shows", waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A view (presenter callback) standing in for a host screen the tree lacks: records each call and its argument. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, Map<String, Object> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Argument-less calls are stored as TRUE, others as their first argument. A repeated
            // method name overwrites the earlier value.
            calls.put(method.getName(), args == null ? Boolean.TRUE : args[0]);
            // Returning null suits only void or object-returning callback methods.
            return null;
        });
    }

    static boolean shows(Activity activity, String text) {
        // contains on the texts list matches a whole view text. For example, "守株待兔" needs a view
        // whose text is exactly that.
        return AppRunner.texts(activity.getWindow().getDecorView()).contains(text);
    }

    static boolean showsSoon(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> shows(activity, text));
    }
}
