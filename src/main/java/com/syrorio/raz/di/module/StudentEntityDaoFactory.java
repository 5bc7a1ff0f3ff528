/*
 * Dagger factory yielding a StudentEntityDao: get takes a DaoSession from its provider and hands
 * it to DatabaseModule.provideStudentEntityDao, throwing NullPointerException if the module
 * returns null. The session comes from the same DaoMaster and DevOpenHelper chain the other DAO
 * factories use.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.StudentEntityDao;

public final class StudentEntityDaoFactory implements Factory<StudentEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public StudentEntityDaoFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public StudentEntityDao get() {
    return provideStudentEntityDao(module, daoSessionProvider.get());
  }

  public static StudentEntityDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new StudentEntityDaoFactory(module, daoSessionProvider);
  }

  /**
   * Static form lets callers pass a session they already hold.
   */
  public static StudentEntityDao provideStudentEntityDao(DatabaseModule module,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(module.provideStudentEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
