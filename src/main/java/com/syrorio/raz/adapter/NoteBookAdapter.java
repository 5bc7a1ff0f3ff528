/*
 * Shows books that have notes, choosing a portrait or landscape cover layout from the string
 * orientation field, hiding the lock, new and read marks in both, and labelling each row with its
 * note count and book name.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.NoteBookBean;

/*表示笔记书籍的适配器*/
public class NoteBookAdapter extends BaseRecyclerAdapter<NoteBookBean> {
    private StudentEntity student;
    public NoteBookAdapter(Context context) {
        super(context, R.layout.item_note_book, new ArrayList<>());
        this.student = student;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, NoteBookBean item) {
        // Orientation is compared as the string "1"; any other value, including null, falls to the
        // landscape layout.
        if("1".equals(item.orientation)) {
            helper.setVisible(R.id.rPortRoot, true);
            helper.setVisible(R.id.rLandRoot, false);
            helper.loadImage(R.id.imgPortPic, item.pic);
            helper.setVisible(R.id.ivPortLock, false);
            helper.setVisible(R.id.ivPortNewFlag, false);
            helper.setVisible(R.id.iv_portbook_readed,false);
        } else {
            helper.setVisible(R.id.rPortRoot, false);
            helper.setVisible(R.id.rLandRoot, true);
            helper.loadImage(R.id.imgLandPic, item.pic);
            helper.setVisible(R.id.ivLandLock, false);
            helper.setVisible(R.id.ivLandNewFlag, false);
            helper.setVisible(R.id.iv_landbook_readed,false);
        }
        // The count is joined to a fixed suffix by string concatenation, so a count of 3 shows "3"
        // followed by that suffix.
        helper.setText(R.id.tvNoteNum,item.num+"条记录");
        helper.setText(R.id.tvBookName,item.book_name);
    }


}
