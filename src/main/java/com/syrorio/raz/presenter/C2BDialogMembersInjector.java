/*
 * Dagger members injector that fills the three injected dependency fields of a C2BDialogPresenter.
 * injectMembers takes one value from each provider, in the order user, notification, store, and
 * hands each to a static setter. A factory that builds the presenter itself can call those static
 * setters directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2BDialogMembersInjector implements MembersInjector<C2BDialogPresenter> {
    private final Provider<UserService> userProvider;

    private final Provider<NotificationApi> notificationProvider;

    private final Provider<LocalStore> storeProvider;

    public C2BDialogMembersInjector(Provider<UserService> userProvider,
                             Provider<NotificationApi> notificationProvider, Provider<LocalStore> storeProvider) {
        this.userProvider = userProvider;
        this.notificationProvider = notificationProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<C2BDialogPresenter> create(Provider<UserService> userProvider,
                                                             Provider<NotificationApi> notificationProvider, Provider<LocalStore> storeProvider) {
        return new C2BDialogMembersInjector(userProvider, notificationProvider, storeProvider);
    }

    @Override
    public void injectMembers(C2BDialogPresenter instance) {
        // Field names differ from the provider types: UserService goes to userRepository,
        // NotificationApi to scoreRepository and LocalStore to studentRepository.
        injectUserField(instance, userProvider.get());
        injectNotificationField(instance, notificationProvider.get());
        injectStoreField(instance, storeProvider.get());
    }

    public static void injectUserField(C2BDialogPresenter instance, UserService user) {
        instance.userRepository = user;
    }

    public static void injectNotificationField(C2BDialogPresenter instance, NotificationApi notification) {
        instance.scoreRepository = notification;
    }

    public static void injectStoreField(C2BDialogPresenter instance, LocalStore store) {
        instance.studentRepository = store;
    }
}
