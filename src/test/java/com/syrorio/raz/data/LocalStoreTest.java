/*
 * Checks how LocalStore keeps the list of students who have used the device. It saves students
 * with different use times and reads them back in use order with getStudentsByUse. The store is
 * built the way the app's dependency graph builds it: LocalStoreFactory is given the app
 * component's DAOs and helpers, so it runs on the app's own database under Robolectric.
 */
package com.syrorio.raz.data;

import static org.junit.Assert.assertEquals;

import com.syrorio.raz.RazApplication;
import com.syrorio.raz.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import raz.syrorio.razcommonlib.db.StudentEntity;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /** The store as the app's graph builds it, on the app's greenDAO database. */
    private static LocalStore store() {
        // The factory takes suppliers, so each dependency is handed over as a method reference on
        // the component.
        AppComponent c = RazApplication.getInstance().getAppComponent();
        return LocalStoreFactory.create(c::getStudentEntityDao, c::getPreferenceHelper, c::getListenLookPracticeEntityDao,
                c::getDownloadEntityDao, c::getWordTransEntityDao, c::getPartsDao, c::getDaoSession,
                c::getBookPageWordScoreEntityDao).get();
    }

    private static StudentEntity student(String username, long useTime) {
        StudentEntity s = new StudentEntity();
        s.username = username;
        s.name = "学生" + username;
        s.use_time = useTime;
        return s;
    }

    private static List<String> usernames(List<StudentEntity> students) {
        List<String> names = new ArrayList<>();
        for (StudentEntity s : students) {
            names.add(s.username);
        }
        return names;
    }

    @Test
    public void keepsFiveStudentsMostRecentlyUsedFirst() {
        LocalStore store = store();
        // Saved in the order 1000 to 1004 with use times 30, 10, 50, 20 and 40. Ordered by use
        // time, newest first, this gives 1002 (50), 1004 (40), 1000 (30), 1003 (20), 1001 (10).
        long[] useTimes = {30, 10, 50, 20, 40};
        for (int i = 0; i < useTimes.length; i++) {
            store.saveStudent(student("100" + i, useTimes[i]));
        }
        assertEquals(List.of("1002", "1004", "1000", "1003", "1001"), usernames(store.getStudentsByUse()));

        // a sixth student replaces the one used longest ago; saving a known one again replaces it in place
        store.saveStudent(student("1005", 60));
        store.saveStudent(student("1002", 70));
        assertEquals(List.of("1002", "1005", "1004", "1000", "1003"), usernames(store.getStudentsByUse()));
    }
}
