/*
 * Shows a row of circle items, one per string, in one of two layouts picked by a mode flag. In
 * mode 0 a string is a score that replaces a mic icon once present. In any other mode it is a quiz
 * result, drawn as a numbered circle, a right mark or a wrong mark. One position is tracked as
 * selected and marked by a ring and the selected view state, and taps are forwarded to a listener
 * with the tapped holder.
 */
package com.syrorio.raz.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.TypefaceLoader;

import java.util.List;

public class CircleHoAdapter extends RecyclerView.Adapter<CircleHoAdapter.CircleHoViewHolder> {
    private final static String TAG = "CircleHoAdapter";
    private List<String> items;
    /**
     * Defaults to 0, so the first item counts as selected until a caller sets another position.
     */
    private int selectedPosition;
    /**
     * 0 picks the item_circle layout and the score rules; any other value picks item_circle2 and
     * the quiz rules.
     */
    private int mode;
    private OnItemClickListener listener;

    public CircleHoAdapter(List<String> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CircleHoViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Only stores the value; rows already bound keep their ring state until the adapter is
     * notified and rebinds them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public CircleHoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if (mode == 0) {
            view = inflater.inflate(R.layout.item_circle, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_circle2, parent, false);
        }
        return new CircleHoViewHolder(view);
    }

    public class CircleHoViewHolder extends RecyclerView.ViewHolder {
        public final TextView scoreText;
        public final ImageView micIcon;
        public final ImageView ringIcon;

        public CircleHoViewHolder(View view) {
            super(view);

            scoreText = view.findViewById(R.id.testScore);
            scoreText.setTypeface(TypefaceLoader.getTypeface(0));

            micIcon = view.findViewById(R.id.imgMic);
            ringIcon = view.findViewById(R.id.imgRing);

            // The tapped view is marked selected at once, before the listener runs;
            // selectedPosition itself is not changed here.
            view.setOnClickListener(v -> {
                LogUtils.logWarning("onClick-");
                v.setSelected(true);
                if (listener != null) {
                    listener.onItemClick(this);
                }
            });
        }

        public void bind(String score, int position) {
            if (mode == 0) {
                // An empty or null score shows the mic icon in place of the number.
                if (TextUtils.isEmpty(score)) {
                    micIcon.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.GONE);
                } else {
                    micIcon.setVisibility(View.GONE);

                    scoreText.setVisibility(View.VISIBLE);
                    scoreText.setText(score);
                }
            } else {//quiz
                // "0" shows the 1-based position on a white circle, so position 2 shows "3". "1"
                // shows the right mark, and every other value shows the wrong mark.
                if ("0".equals(score)) {
                    micIcon.setVisibility(View.GONE);
                    scoreText.setBackgroundResource(R.drawable.shape_circlewhite);
                    scoreText.setVisibility(View.VISIBLE);
                    scoreText.setText(String.format("%s", position + 1));
                } else {
                    micIcon.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.GONE);
                    if ("1".equals(score)) {
                        micIcon.setImageResource(R.drawable.icon_quiz_check_right);
                    } else {
                        micIcon.setImageResource(R.drawable.icon_quiz_check_error);
                    }
                }
            }
            // Selection is compared against the holder's adapter position, not the position
            // argument.
            itemView.setSelected(selectedPosition == getAdapterPosition());
            if (selectedPosition == getAdapterPosition()) {
                // The ring only toggles between VISIBLE and INVISIBLE; a ring in any other state,
                // such as GONE, is left as it is.
                if (ringIcon.getVisibility() == View.INVISIBLE) {
                    ringIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (ringIcon.getVisibility() == View.VISIBLE) {
                    ringIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(CircleHoViewHolder holder);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
