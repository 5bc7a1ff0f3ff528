/*
 * Lets a student pick one of a teacher's classes to join. initData shows the teacher from the
 * intent, binds a plain list adapter and asks NotePresenter to load classes for the "phone" extra.
 * showKlasses fills the name adapter and the parallel klasses list, so a tap at position n submits
 * the class_code of klasses entry n. showKlassResult finishes on success after posting an account
 * change.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.presenter.NotePresenter;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.view.KlassView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util.RxBus;
import raz.syrorio.razcommonlib.entity.KlassEntity;
import raz.syrorio.razcommonlib.entity.TeacherEntity;

/**
 * 加入班级：列出老师名下的班级，选一个加入
 */
public class JoinClassActivity extends BaseActivity implements KlassView {

    @Inject
    NotePresenter presenter;

    private LoadingDialog loadingDialog;
    /**
     * Kept in the same order as the adapter's names; the item click indexes it by list position,
     * so both must be refilled together.
     */
    private final List<KlassEntity> klasses = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context, String teacherPhone, TeacherEntity teacher, boolean fromTask) {
        context.startActivity(new Intent(context, JoinClassActivity.class)
                .putExtra("phone", teacherPhone)
                .putExtra("teacher", teacher)
                .putExtra("fromTask", fromTask));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_join_class;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        tvTitleTitle.setText("加入班级");
        TeacherEntity teacher = getIntent().getParcelableExtra("teacher");
        if (teacher != null) {
            ((TextView) findViewById(R.id.tvTeacherName)).setText(teacher.name + "老师  " + teacher.school_name);
        }
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(R.id.lvKlass);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.submitNote(klasses.get(position).class_code));
        presenter.attachView(this);
        presenter.loadNotes(getIntent().getStringExtra("phone"));
    }

    @Override
    public void showKlasses(List<KlassEntity> list) {
        klasses.clear();
        adapter.clear();
        // A null list leaves both the names and the entries empty.
        if (list != null) {
            klasses.addAll(list);
            for (KlassEntity klass : list) {
                adapter.add(klass.class_name);
            }
        }
    }

    @Override
    public void showKlassResult(boolean success, String msg) {
        // Success counts only when msg is null; a success that carries a message is shown through
        // showMessage like a failure.
        if (success && msg == null) {
            showToast("已加入班级");
            // Posts an AccountChangedEvent with switched set to true so RxBus subscribers learn of
            // the new class.
            RxBus.getInstance().post(new AccountChangedEvent().setSwitched(true));
            // When opened from a task, MainActivity is started with request code 0 before this
            // screen closes.
            if (getIntent().getBooleanExtra("fromTask", false)) {
                MainActivity.startWithRequestCode(context, 0);
            }
            finish();
        } else {
            showMessage(msg);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
