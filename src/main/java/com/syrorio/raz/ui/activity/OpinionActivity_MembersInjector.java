/*
 * Injects a ChangePasswordPresenter and an OssUploader into OpinionActivity through Dagger.
 * injectMembers gets one of each from its providers and passes them to the static setters, which
 * assign presenter and ossUploader.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ChangePasswordPresenter;
import com.syrorio.raz.util.upload.OssUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionActivity_MembersInjector implements MembersInjector<OpinionActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  private final Provider<OssUploader> ossUploaderProvider;

  public OpinionActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider,
      Provider<OssUploader> ossUploaderProvider) {
    this.presenterProvider = presenterProvider;
    this.ossUploaderProvider = ossUploaderProvider;
  }

  public static MembersInjector<OpinionActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<OssUploader> ossUploaderProvider) {
    return new OpinionActivity_MembersInjector(presenterProvider, ossUploaderProvider);
  }

  @Override
  public void injectMembers(OpinionActivity instance) {
    // The presenter is set before the uploader; if the presenter provider throws, ossUploader
    // stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectOssUploader(instance, ossUploaderProvider.get());
  }

  public static void injectPresenter(OpinionActivity instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOssUploader(OpinionActivity instance, OssUploader ossUploader) {
    // Plain field write; each injectMembers call replaces whatever uploader the activity held
    // before.
    instance.ossUploader = ossUploader;
  }
}
