/*
 * Binds a list of student accounts followed by an "add account" row, and reports taps on a row,
 * its remove button or the add row to one AccountItemListener. Rows are SwipeMenuViews whose
 * finger swipe is turned off, so in edit mode a row's delete menu opens only through its minus
 * icon. openedPosition holds the row whose menu was opened last: opening another row records the
 * new position and rebinds the old one, which closes itself because its position no longer
 * matches. setEditMode and setCurrentUsername only change fields, so rows show the change on their
 * next bind.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.SwipeMenuView;
import com.syrorio.raz.ui.bean.AcMViewData;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class AccountAdapter extends MultipleItemAdapter<AcMViewData> {
    /**
     * Adapter position of the row whose swipe menu was opened through the minus icon; -1 means
     * none.
     */
    private int openedPosition = -1;
    private boolean editMode;
    private String currentUsername;
    private AccountItemListener listener;

    public AccountAdapter(Context context, @Nullable List<AcMViewData> data) {
        super(context, data);
        putLayoutRes(AcMViewData.ACCOUNT_ITEM, R.layout.layout_account_manager_item);
        putLayoutRes(AcMViewData.ACCOUNT_ADD, R.layout.layout_account_manager_add);
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, AcMViewData item, List<Object> payloads) {

    }

    @Override
    protected void bindItem(BaseViewHolder holder, AcMViewData item) {
        int itemType = holder.getItemViewType();
        // Captured at bind time, so the click lambdas below report the position the row had when
        // it was bound.
        int pos = holder.getAdapterPosition();
        if (itemType == AcMViewData.ACCOUNT_ITEM) {
            StudentEntity entity = (StudentEntity) item.getData();
            ConstraintLayout clSwipeContent = (ConstraintLayout) holder.findView(R.id.clSwipeContent);
            ImageView ivSubtract = (ImageView) holder.findView(R.id.ivSubtract);
            ImageView avatar = (ImageView) holder.findView(R.id.rivAvatar);
            TextView tvAccountName = (TextView) holder.findView(R.id.tvAccountName);
            TextView tvReadNum = (TextView) holder.findView(R.id.tvReadNum);
            ImageView ivCheck = (ImageView) holder.findView(R.id.ivCheck);
            ImageView ivRemove = (ImageView) holder.findView(R.id.ivRemove);

            SwipeMenuView swipeView = (SwipeMenuView) holder.itemView;
            // Swiping by finger is off; the menu opens only through ivSubtract's expand() call.
            swipeView.setSwipeEnable(false);
            if (editMode) {//编辑模式,关闭上一个
                // The row opened last stays open across rebinds; any other expanded row is closed,
                // which is how the previously opened row shuts after notifyItemChanged.
                if (openedPosition != pos) {
                    if (swipeView.isExpanded) {
                        swipeView.close();
                    }
                }
            } else {//非编辑模式,关闭全部
                if (swipeView.isExpanded) {
                    swipeView.close();
                }
            }
            // The minus icon that opens the menu shows only in edit mode.
            ivSubtract.setVisibility(editMode ? View.VISIBLE : View.GONE);

            ImageUtils.loadImageWithPlaceholderAndCrop(context, entity.portrait, avatar, R.mipmap.default_user_icon);
            tvAccountName.setText(entity.name);
            tvReadNum.setText(TextUtils.concat("阅读号：", entity.username));
            // A null currentUsername matches no entity, so no row gets the check mark.
            if (entity.username.equals(currentUsername)) {// 当前账号
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }

            clSwipeContent.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onItemClick(entity, pos);
                }
            });

            ivSubtract.setOnClickListener((v) -> {
                swipeView.expand();
                // Example: row 2 is open and the minus on row 4 is tapped: openedPosition becomes
                // 4 and row 2 is rebound, sees 4 != 2 and closes.
                int currentOpen = openedPosition;
                openedPosition = pos;
                // Skipped when nothing was open yet (-1), so no invalid position is notified.
                if (currentOpen > -1) {
                    notifyItemChanged(currentOpen);
                }
            });

            ivRemove.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onRemoveClick(entity, pos);
                }
            });

        } else if (itemType == AcMViewData.ACCOUNT_ADD) {
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        }
    }

    /**
     * Leaving edit mode clears openedPosition so that no row stays marked as open when edit mode
     * is entered again.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (!edit) {
            openedPosition = -1;
        }
    }

    public void setCurrentUsername(String username) {
        this.currentUsername = username;
    }

    public interface AccountItemListener {

        void onAddClick();

        void onRemoveClick(StudentEntity studentEntity, int pos);

        void onItemClick(StudentEntity studentEntity, int pos);
    }

    public void setOnItemClickListener(AccountItemListener listener) {
        this.listener = listener;
    }
}
