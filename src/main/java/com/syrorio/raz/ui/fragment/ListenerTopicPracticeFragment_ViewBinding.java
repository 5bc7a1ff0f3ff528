/*
 * ButterKnife binding for ListenerTopicPracticeFragment: the constructor fills its title, option
 * list and voice icon fields from the inflated view, each lookup throwing if the id is absent or
 * of another type, and unbind sets them back to null before the base class unbinds.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ListenerTopicPracticeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ListenerTopicPracticeFragment target;

    @UiThread
    public ListenerTopicPracticeFragment_ViewBinding(ListenerTopicPracticeFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.weekly_mission_reading_practice_topic, "field 'tvTopic'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.weekly_mission_reading_practice_list, "field 'mListView'", ListView.class);
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.weekly_mission_reading_practice_voice, "field 'ivTopic'", ImageView.class);
    }


    @Override
    public void unbind() {
        ListenerTopicPracticeFragment target = this.target;
        // Guards against a second unbind; target is cleared right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTopic = null;
        target.mListView = null;
        target.ivTopic = null;
        super.unbind();
    }
}
