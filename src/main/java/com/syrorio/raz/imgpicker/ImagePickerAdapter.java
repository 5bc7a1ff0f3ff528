/*
 * Shows the chosen images as RecyclerView rows, each with a delete icon, and adds one blank "add"
 * row at the end while fewer than maxCount images are held. setImages copies the caller's list and
 * decides whether that add row exists, getImages returns the images without it, and each view
 * holder reads the shared items list and showAddButton flag when it binds. Clicks on an image or a
 * delete icon go to the registered OnImageActionListener with the row's position, or with
 * INVALID_POSITION for the add row.
 */
package com.syrorio.raz.imgpicker;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedImageViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the images plus, when showAddButton is true, one empty ImageItem at the end that only
     * marks the add row.
     */
    private List<ImageItem> items;
    private OnImageActionListener listener;
    private int maxCount;             //图片最多选择数量
    private boolean showAddButton;    //是否显示添加按钮

    /**
     * maxCount is set before setImages because setImages compares the list size with it. The
     * context must be an Activity, since bind casts it for the image loader.
     */
    public ImagePickerAdapter(Context context, List<ImageItem> list, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(list);
    }

    @Override
    public int getItemCount() {
        // Counts the add row as well, so it is one more than the image count whenever
        // showAddButton is true.
        return items.size();
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selected_image, parent, false);
        return new SelectedImageViewHolder(view);
    }

    public void setImages(List<ImageItem> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        // Example with maxCount 9: 3 images give 4 rows with showAddButton true, while 9 or more
        // images give no add row.
        items = new ArrayList<>(list);
        if (getItemCount() < maxCount) {
            ImageItem imageItem = new ImageItem();
            items.add(imageItem);
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Strips the add row by dropping the last element. Without an add row it returns the adapter's
     * own list rather than a copy.
     */
    public List<ImageItem> getImages() {
        if (showAddButton) {
            return new ArrayList<>(items.subList(0, items.size() - 1));
        } else {
            return items;
        }
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnImageActionListener {
        public void onImageClick(View view, int pos);

        public void onImageDelete(View view, int pos);
    }

    public static final int INVALID_POSITION = -1;

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The position is saved at bind time and is what onClick reports, so the listener gets the
         * index that was current at the last bind.
         */
        private int position = INVALID_POSITION;
        private ImageView imageView;
        private ImageView deleteButton;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.ivDelete);
        }

        public void bind(int pos) {
            position = pos;
            imageView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // For the add row this is the empty placeholder item, and its path is never read.
            ImageItem imageItem = items.get(pos);
            //如果是最后一条，隐藏删除图标
            if (showAddButton && pos == getItemCount() - 1) {
                imageView.setImageResource(R.mipmap.add_img_def);
                deleteButton.setVisibility(View.GONE);
                // The add row reports INVALID_POSITION, so a listener can tell an add click apart
                // from a click on an image at index 0 or higher.
                position = INVALID_POSITION;
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                // Width and height are passed as 0.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the image view and the delete icon have this holder as their click listener, so
            // these two cases cover every click it receives. Nothing is sent when no listener is
            // set.
            switch (view.getId()) {
                case R.id.iv_img:
                    if (listener != null) {
                        listener.onImageClick(view, position);
                    }
                    break;
                case R.id.ivDelete:
                    if (listener != null) {
                        listener.onImageDelete(view, position);
                    }
                    break;
            }
        }
    }
}
