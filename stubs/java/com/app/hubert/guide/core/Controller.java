// Stand-in for NewbieGuide (com.app.hubert.guide, not served here): only what this app calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/** 把引导页一页页蒙在界面上：点页面上指定的视图（或允许时点任意处）进入下一页，最后一页后移除。 */
public class Controller {

    private static final String PREFS_NAME = "NewbieGuide";
    private static final int SHOW_COUNTS = 1;

    private final Activity activity;
    private final String label;
    private final List<GuidePage> guidePages;
    private final SharedPreferences sp;
    private FrameLayout currentLayout;
    private int current;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        guidePages = builder.guidePages;
        sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void show() {
        final int showed = sp.getInt(label, 0);
        if (showed >= SHOW_COUNTS || guidePages.isEmpty()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> {
            sp.edit().putInt(label, showed + 1).apply();
            current = 0;
            showPage(decor);
        });
    }

    private void showPage(final ViewGroup decor) {
        GuidePage page = guidePages.get(current);
        // The overlay in this stub is a plain dimmed FrameLayout that highlights nothing, unlike
        // the library's guide layout, which draws the highlighted views cut out of the dim
        // background.
        final FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(page.getBackgroundColor());
        layout.setClickable(true);
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View button = content.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(v -> dismissPage(decor));
                }
            }
        }
        if (page.isEverywhereCancelable()) {
            layout.setOnClickListener(v -> dismissPage(decor));
        }
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = layout;
        if (page.getEnterAnimation() != null) {
            layout.startAnimation(page.getEnterAnimation());
        }
    }

    private void dismissPage(final ViewGroup decor) {
        final FrameLayout layout = currentLayout;
        if (layout == null) {
            return;
        }
        currentLayout = null;
        Animation exit = guidePages.get(current).getExitAnimation();
        if (exit == null) {
            next(decor, layout);
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.post(() -> next(decor, layout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(exit);
    }

    private void next(ViewGroup decor, FrameLayout layout) {
        decor.removeView(layout);
        current++;
        if (current < guidePages.size()) {
            showPage(decor);
        }
    }
}
