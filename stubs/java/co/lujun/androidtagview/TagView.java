// Stand-in for AndroidTagView (co.lujun.androidtagview, not served here): only what this app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** 一个标签：一段文字，点击/长按时按它在容器中的位置回调。 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * This stub never calls it, while the library calls it when a tag's cross is tapped.
         */
        void onTagCrossClick(int position);
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
