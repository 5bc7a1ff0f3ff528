/*
 * Lists notes, each showing its note, text and creation time, and reports taps on a row's delete
 * icon to a registered listener together with the note and its current position.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.NoteBean;

public class NoteAdapter extends BaseRecyclerAdapter<NoteBean> {


    public NoteAdapter(Context context) {
        super(context, R.layout.item_note,new ArrayList<NoteBean>());
    }


    @Override
    protected void bindItem(BaseViewHolder holder, final NoteBean item) {
        holder.setText(R.id.tvNote,item.note);
        holder.setText(R.id.tvText,item.text);
        holder.setText(R.id.tvTime,item.create_time);

        holder.setOnClickListener(R.id.ivDelete, view -> {
            if (deleteListener!=null){
                // The position is read from the holder at tap time, so it reflects any moves since
                // binding; nothing happens if no listener is set.
                deleteListener.onDelete(view,item,holder.getLayoutPosition());
            }
        });
    }



    public interface OnNoteDeleteListener{
        void onDelete(View view,NoteBean item,int position);
    }


    private OnNoteDeleteListener deleteListener;
    public void setOnItemClickListener(OnNoteDeleteListener deleteListener) {
        this.deleteListener=deleteListener;
    }

}
