/*
 * Builds the InitializeService object graph by hand from an AppComponent. The builder collects the
 * AppComponent and the constructor stores it. The inject method then pulls each needed object from
 * it and writes it into the service through InitializeService_MembersInjector. The service's
 * LocalStore does not come from AppComponent: it is obtained here through LocalStoreFactory and
 * then filled with DAOs, the DaoSession and the preference helper from that same AppComponent.
 * Every getter result is null-checked, so a null from AppComponent throws NullPointerException
 * with the message shown instead of leaving a field null.
 */
package com.syrorio.raz.di.component;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.LocalStoreFactory;
import com.syrorio.raz.data.LocalStoreMembersInjector;
import com.syrorio.raz.di.module.InitializeServiceModule;
import com.syrorio.raz.InitializeService;
import com.syrorio.raz.InitializeService_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerInitializeServiceComponent implements InitializeServiceComponent {
  /**
   * This is the only state the component keeps. It is set once in initialize and read on every
   * injection, so each inject call asks AppComponent afresh.
   */
  private AppComponent dependencies;

  private DaggerInitializeServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.dependencies = builder.dependencies;
  }

  /**
   * Fills four members of the service in this order: student DAO, preference helper, user manager,
   * then a LocalStore. The first three come straight from AppComponent getters, and the call
   * returns the same instance it was given.
   */
  private InitializeService injectInitializeService(InitializeService instance) {
    InitializeService_MembersInjector.injectStudentDao(instance,
        Preconditions.checkNotNull(
            dependencies.getStudentEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    InitializeService_MembersInjector.injectPreferenceHelper(instance,
        Preconditions.checkNotNull(
            dependencies.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    InitializeService_MembersInjector.injectUserManager(
        instance,
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method"));
    // injectSession runs on every inject call, so a LocalStore is obtained from LocalStoreFactory
    // and filled again each time.
    InitializeService_MembersInjector.injectLocalStore(instance, injectSession());
    return instance;
  }

  @Override
  public void inject(InitializeService service) {
    injectInitializeService(service);
  }

  private LocalStore injectSession() {
    return injectSessionDependencies(LocalStoreFactory.newLocalStore());
  }

  private LocalStore injectSessionDependencies(LocalStore instance) {
    LocalStoreMembersInjector.injectStudentDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getStudentEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    // The AppComponent's preference helper getter also feeds LocalStore's user session member.
    LocalStoreMembersInjector.injectUserSession(
        instance,
        Preconditions.checkNotNull(
            dependencies.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectListenLookDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getListenLookPracticeEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectDownloadDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getDownloadEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectWordTransDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getWordTransEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectPartsDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getPartsDao(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectDaoSession(
        instance,
        Preconditions.checkNotNull(
            dependencies.getDaoSession(),
            "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectBookScoreDao(
        instance,
        Preconditions.checkNotNull(
            dependencies.getBookPageWordScoreEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when dependencies was never called, since every
     * injection reads AppComponent.
     */
    public InitializeServiceComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitializeServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder module(InitializeServiceModule initializeServiceModule) {
      Preconditions.checkNotNull(initializeServiceModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so build only sees null when this method
     * was skipped.
     */
    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
