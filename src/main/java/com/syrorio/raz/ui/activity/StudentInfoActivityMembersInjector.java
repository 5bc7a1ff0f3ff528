/*
 * Supplies a StudentInfoActivity with an AvatarPresenter and an OssUploader. injectMembers fetches
 * them from two Providers and stores them in studentInfoPresenter and ossUploader. Each static
 * setter writes one of the two fields directly, and a later injectMembers call replaces both.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.AvatarPresenter;
import com.syrorio.raz.util.upload.OssUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentInfoActivityMembersInjector implements MembersInjector<StudentInfoActivity> {
  private final Provider<AvatarPresenter> studentInfoPresenterProvider;

  /**
   * Provides the OssUploader that ends up in ossUploader, matched by type rather than by this
   * field's name.
   */
  private final Provider<OssUploader> studentInfoHelperProvider;

  public StudentInfoActivityMembersInjector(Provider<AvatarPresenter> studentInfoPresenterProvider, Provider<OssUploader> studentInfoHelperProvider) {
    this.studentInfoPresenterProvider = studentInfoPresenterProvider;
    this.studentInfoHelperProvider = studentInfoHelperProvider;
  }

  public static MembersInjector<StudentInfoActivity> create(Provider<AvatarPresenter> studentInfoPresenterProvider, Provider<OssUploader> studentInfoHelperProvider) {
    return new StudentInfoActivityMembersInjector(studentInfoPresenterProvider, studentInfoHelperProvider);
  }

  @Override
  public void injectMembers(StudentInfoActivity instance) {
    // The presenter is fetched before the uploader. If the first provider fails, ossUploader stays
    // as it was.
    instance.studentInfoPresenter = studentInfoPresenterProvider.get();
    instance.ossUploader = studentInfoHelperProvider.get();
  }

  public static void setStudentInfoPresenter(StudentInfoActivity instance, AvatarPresenter studentInfoPresenter) {
    instance.studentInfoPresenter = studentInfoPresenter;
  }

  public static void setStudentInfoHelper(StudentInfoActivity instance, OssUploader studentInfoHelper) {
    instance.ossUploader = studentInfoHelper;
  }
}
