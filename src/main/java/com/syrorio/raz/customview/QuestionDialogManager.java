/*
 * Runs a two-step feedback flow in bottom sheets: a list of QuestionEntity problems the user can
 * tick, and an edit sheet for typing the details of one problem. The two sheets replace each
 * other: opening one dismisses the other, and a new dialog is built each time. The entities in the
 * caller's list carry the state, since both sheets write isCheck and error_words on them.
 * showQuestionDialog copies the list into questions, which buildSubmitParams later turns into the
 * JSON text for submitting, and dismissDialogs closes whichever sheets exist.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.QuestionAdapter;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import raz.syrorio.razcommonlib.entity.QuestionEntity;

public class QuestionDialogManager {

    /**
     * Only the most recently created dialogs are kept here, so that dismissDialogs can close them.
     */
    private BottomSheetDialog questionDialog;
    private BottomSheetDialog editDialog;
    /**
     * The entities from the last showQuestionDialog call; the entity objects are shared with the
     * caller's list, so edits made through either are seen by buildSubmitParams.
     */
    private List<QuestionEntity> questions = new ArrayList<>();

    /**
     * contentTitle_id is not read here; it is passed on so that the edit sheet can reopen this
     * sheet with the same arguments.
     */
    public void showQuestionDialog(Context context, int contentTitle_id, List<QuestionEntity> list, View.OnClickListener itemListener) {
        questions.clear();
        questions.addAll(list);
        questionDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_question_land, null);
        questionDialog.setSheetView(view);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        RecyclerView recyclerView = view.findViewById(R.id.lrvQuestionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's own callback opens the edit sheet for a position and then closes this one,
        // so the new sheet is created before the old one goes away.
        QuestionAdapter questionAdapter = new QuestionAdapter(context, list, position -> {
            showEditDialog(context, contentTitle_id, position, list, itemListener);
            questionDialog.dismiss();
        });
        recyclerView.setAdapter(questionAdapter);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int scalex = dm.widthPixels;
        int scaley = dm.heightPixels;
        LinearLayout.LayoutParams params;
        // In landscape, where height is smaller than width, the list gets a fixed height of the
        // screen height minus 135dp so the sheet fits; in portrait it wraps its content. For
        // example, a landscape screen 1080 pixels high at density 2 gives 1080 - 270 = 810.
        if(scaley < scalex){
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaley - DensityUtil.dp2px(135));
        }else{
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        recyclerView.setLayoutParams(params);
        questionDialog.setOnDismissListener(dialog -> LogUtils.logWarning("----------"));

        // Tapping the content text always opens the edit sheet. Any other click opens it only for
        // an editable item (is_edit "1") that has no text yet; otherwise the click clears any
        // typed text and flips the tick. After every click the submit button is set again from the
        // adapter's selection state.
        questionAdapter.setOnItemClickListener((v, position) -> {
            QuestionEntity entity = list.get(position);
            LogUtils.logDebug("------id--"+v.getId() + "  2131297397 checkboxQuestion 2131297044");
            if (v.getId() == R.id.tvContent){
                showEditDialog(context, contentTitle_id, position, list, itemListener);
                questionDialog.dismiss();
            } else {
                if ("1".equals(entity.is_edit) && TextUtils.isEmpty(entity.error_words)){
                    showEditDialog(context, contentTitle_id, position, list, itemListener);
                    questionDialog.dismiss();
                }else {
                    entity.error_words = "";
                    entity.isCheck = !entity.isCheck;
                    questionAdapter.notifyDataSetChanged();
                }
            }
            //调整submit按钮
            setSubmitEnabled(tvSubmit,questionAdapter.hasAnySelected());

        });
        view.findViewById(R.id.tvCancle).setOnClickListener(v -> questionDialog.dismiss());
        // The caller's listener receives submit clicks. setOnClickListener also makes the view
        // clickable, so setSubmitEnabled has to run after it for the button to start unclickable
        // when nothing is selected.
        tvSubmit.setOnClickListener(itemListener);
        setSubmitEnabled(tvSubmit,questionAdapter.hasAnySelected());
        // Any exception thrown by show is printed and not passed on to the caller.
        try {
            questionDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置submit按钮是否可点击
     */
    private void setSubmitEnabled(TextView tvSubmit, boolean allChecked) {
        // true makes the button clickable and gives it the active text color; false makes it
        // unclickable and gives it the inactive color.
        if (allChecked){
            tvSubmit.setClickable(true);
            tvSubmit.setTextColor(0xFF2CBAFF);
        }else{
            tvSubmit.setClickable(false);
            tvSubmit.setTextColor(0xFFD6D6D6);
        }
    }

    /**
     * Rejects a whole inserted chunk if any part of it matches emojiPattern: returning "" drops
     * the insertion and shows a warning toast, while returning null keeps the text as typed. For
     * example, pasting text that contains one matching character discards the entire paste.
     */
    InputFilter emojiFilter = new InputFilter() {

        String emojiRegex = "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|" +
                "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" +
                "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|" +
                "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|" +
                "\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|" +
                "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)";

        // Compiled once for each manager instance, because the filter object is a field.
        Pattern emojiPattern = Pattern.compile(emojiRegex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(emojiPattern.matcher(source).find()){
                ToastUtils.showWarningToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Edits error_words of the entity at position. Existing text is filled in; otherwise the
     * entity's input_note is shown as a hint. Back returns to the list without saving. Confirm
     * refuses empty input, stores the text on the entity, and then rebuilds the list sheet from
     * the same list so the saved text shows there.
     */
    public void showEditDialog(Context context, int contentTitle_id, int position, List<QuestionEntity> list, View.OnClickListener listener) {
        editDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_editquestion, null);
        EditText edt = view.findViewById(R.id.edtQuestion);
        TextView typeTxt = view.findViewById(R.id.tvDialogTitle);
        editDialog.setSheetView(view);
        QuestionEntity entity = list.get(position);
        typeTxt.setText(entity.error_name);
        if (TextUtils.isEmpty(entity.error_words)) {
            edt.setHint(list.get(position).input_note);
        } else {
            edt.setText(list.get(position).error_words);
        }

        this.context = context;
                // setFilters replaces any filters set in the layout, so the length limit is
                // enforced by the watcher below, not by a filter.
                edt.setFilters(new InputFilter[]{emojiFilter});
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text longer than MAX_LENGTH is cut back to that many characters, and a toast
                // names the limit. The delete and the setText both fire afterTextChanged again,
                // and that call finds the length within range and does nothing.
                if (s.length() > MAX_LENGTH){
                    LogUtils.logWarning("-------afterTextChanged---"+s.toString());
                    s.delete(MAX_LENGTH, s.length());
                    ToastUtils.showWarningToast("反馈内容最多" + MAX_LENGTH + "字");
                    edt.setText(s);
                }

            }
        });
        view.findViewById(R.id.imgBack).setOnClickListener(v -> {
            editDialog.dismiss();
            showQuestionDialog(context, contentTitle_id, list, listener);
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(edt.getText().toString())) {
                ToastUtils.showWarningToast("请根据提示填写错误原因");
                return;
            }
            list.get(position).error_words = edt.getText().toString();
            showQuestionDialog(context, contentTitle_id, list, listener);
            editDialog.dismiss();
        });
        editDialog.setContentView(view);
        try {
            editDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Character limit for the typed feedback, counted as Editable.length, which is UTF-16 chars.
     */
    private static final int MAX_LENGTH = 500;
    public Context context;

    /**
     * 拼装提交的反馈参数，没有选中的问题时返回空字符串
     */
    public String buildSubmitParams(String pageId, String bookId, String whoRecited, String audioId,String quizNum) {
        // Empty arguments are left out, except book_id, which becomes 0. whoRecited is written
        // under the key error_words. select_data is first set to pageId, and when any question
        // counts, the array replaces that value, because JsonObject.add overwrites an existing
        // key. A question counts if it is ticked or has text; for example, an unticked question
        // with id 3 and text "abc" adds {"error_type_id":"3","error_content":"abc"}.
        JsonObject header = new JsonObject();
        if (!TextUtils.isEmpty(pageId))
            header.addProperty("page_id", pageId);

        if (TextUtils.isEmpty(bookId))
            header.addProperty("book_id", 0);
        else
            header.addProperty("book_id", bookId);
        if (!TextUtils.isEmpty(whoRecited))
            header.addProperty("error_words", whoRecited);
        if (!TextUtils.isEmpty(audioId)) {
            header.addProperty("audio_id", audioId);
        }
        if (!TextUtils.isEmpty(quizNum))
            header.addProperty("quiz_num", quizNum);
        if (!TextUtils.isEmpty(pageId))
            header.addProperty("select_data", pageId);

        JsonArray array = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            if (questions.get(i).isCheck || !TextUtils.isEmpty(questions.get(i).error_words)) {
                jsonObject.addProperty("error_type_id", "" + questions.get(i).error_type_id);
                jsonObject.addProperty("error_content", "" + questions.get(i).error_words);
                array.add(jsonObject);
            }
        }
        if (array.size() > 0) {
            header.add("select_data", array);
            return header.toString();
        } else {
            return "";
        }
    }

    /**
     * Each field stays null until its sheet has been opened once, so both are checked before
     * dismissing.
     */
    public void dismissDialogs() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        if (questionDialog != null) {
            questionDialog.dismiss();
        }

    }

}
