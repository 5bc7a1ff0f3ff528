/*
 * Reports the cache folder size, clears the cache and runs a manual app update check. Both cache
 * jobs compute on the io scheduler and deliver the formatted size on the main thread. The update
 * check goes through UpdateClient, and its parser turns the response into ClientUpgrade data and
 * sets hasUpdate. The cache job callbacks do not check view for null, so they need an attached
 * view until they finish.
 */
package com.syrorio.raz.presenter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.WordSpellCallback;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.json.gson.GsonUtils;
import com.syrorio.raz.util.update.UpdateClient;
import com.syrorio.raz.util.update.UpdateRequest;

import com.syrorio.raz.util.AppState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.ClientUpgrade;

public class UpgradePresenter extends BasePresenter<WordSpellCallback> {

    @Inject
    UserService userRepo;
    @Inject
    UserPrefs prefRepo;

    @Inject
    public UpgradePresenter() {
    }

    public void loadFiles() {
        view.showLoading();
        disposables.add(
                Observable.<String>create(emitter -> emitter.onNext(
                        FileUtils.formatSize(FileUtils.getFolderSize(new File(CachePaths.getCacheSubDir(""))))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(size -> {
                            view.hideLoading();
                            view.showSpell(size);
                        }, e -> {
                            view.hideLoading();
                        }));
    }

    @Override
    public void attachView(@NonNull WordSpellCallback view) {
        super.attachView(view);
    }

    public void checkUpdate(Context context) {
        // While AppState.isUpdating is set, the check only shows a message and returns without
        // starting another request.
        if (AppState.isUpdating) {
            view.showMessage("正在更新...");
            return;
        }
        view.showLoading();
        // The saved token from prefRepo is sent along with the URL, and the parser returns
        // upgrade.data, or null when the response does not parse into ClientUpgrade.
        UpdateClient.create(context).setUrl("https://reading.service.example/api/student/v1/util/version-info", prefRepo.getToken()).setManual(true).setRequestCode(110).setParser(response -> {
            // The response may arrive after the view has detached, so the indicator is hidden only
            // when a view is still attached.
            if(view != null)
                view.hideLoading();
            ClientUpgrade upgrade = GsonUtils.fromJson(response, ClientUpgrade.class);
            if (upgrade != null) {
                // hasUpdate is true only when the server's android_version is strictly greater
                // than this fixed constant: one above it gives true, and an equal value gives
                // false. updateData runs after the flag is set.
                upgrade.data.hasUpdate = 202002210 < upgrade.data.android_version;
                upgrade.data.updateData();
                return upgrade.data;
            }
            return null;
        }).setOnFailureListener((UpdateRequest.OnFailureListener) error -> {
            if(view != null)
                view.hideLoading();
            // The failure toast goes through ToastUtils rather than the view, so it appears even
            // when no view is attached.
            ToastUtils.showToast(error.getMessage());
        }).check();
    }

    /**
     * The LocalStore is passed in as an argument because this presenter has no LocalStore field of
     * its own.
     */
    public void loadFilesWith(LocalStore networkRepo) {
        view.showLoading();
        disposables.add(
                Observable.<String>create(emitter -> {
                    // The cache and the LocalStore are cleared before measuring, so the reported
                    // size is whatever remains after clearing.
                    CachePaths.clearCache();
                    networkRepo.clear();
                    emitter.onNext(FileUtils.formatSize(FileUtils.getFolderSize(new File(CachePaths.getCacheSubDir("")))));
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(size -> {
                            view.hideLoading();
                            view.showTip(size);
                        }, e -> {
                            view.hideLoading();
                        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
