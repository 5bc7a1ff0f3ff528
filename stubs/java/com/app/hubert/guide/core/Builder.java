// Stand-in for NewbieGuide (com.app.hubert.guide, not served here): only what this app calls.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** 引导的标识，按它记录是否已显示过。 */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /** 显示引导（同一标识只显示一次）。 */
    public Controller show() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
