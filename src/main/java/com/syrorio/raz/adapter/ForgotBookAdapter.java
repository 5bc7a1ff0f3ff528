/*
 * Lists the books of an activity task with one portrait-style card per book and a lock icon tied
 * to the session student's activation state. computeTotalHeight adds a fixed dp height per book by
 * orientation, and isExceedingScreen compares that sum with the screen width.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.syrorio.raz.R;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SessionManager;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.ActivityTaskEntity;

public class ForgotBookAdapter extends BaseRecyclerAdapter<ActivityTaskEntity> {

    /**
     * Read once from SessionManager when the adapter is created, so a later change of student is
     * not seen by this instance.
     */
    StudentEntity student= SessionManager.getCurrentStudent();

    public ForgotBookAdapter(Context context) {
        super(context, R.layout.item_event_forgot_book, new ArrayList<>());
    }
    public int computeTotalHeight(){
        int height = 0;
        for (ActivityTaskEntity item : items) {
            // Orientation 1 counts 71 dp and every other value 91.5 dp, each turned into px by
            // DisplayUtils. Example: two books of orientation 1 and one other give 71 + 71 + 91.5
            // = 233.5 dp.
            height += item.orientation==1? DisplayUtils.dpToPx(71f):DisplayUtils.dpToPx(91.5f);
        }
        return height;
    }
    public boolean isExceedingScreen() {
        //比较屏幕宽度和绘本总计尺寸
        return ScreenUtil.screenWidth<=computeTotalHeight();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ActivityTaskEntity item) {
        RelativeLayout layoutPort=holder.findView(R.id.rlSmallBook);
        holder.setVisible(R.id.rPortRoot, true);
        holder.setVisible(R.id.rLandRoot, false);
        holder.setText(R.id.textPortTitle, item.book_name);
        holder.loadImage(R.id.imgPortPic, item.pic);
        // The lock shows only when there is a student and is_active is 0; a null student,
        // is_active 1 or any other value hides it.
        if(student!=null&&student.is_active!=1){
            holder.setVisible(R.id.ivPortLock,student.is_active==0);
        }else {
            holder.setVisible(R.id.ivPortLock, false);
        }

        layoutPort.setHorizontalGravity(Gravity.CENTER);
    }
}
