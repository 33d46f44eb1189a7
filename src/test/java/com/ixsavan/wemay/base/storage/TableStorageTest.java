/*
 * Checks TableStorage's DataManager on SQLite files under Robolectric, each row picked by a
 * one-column key map from key(). Writes go through insert, insertAsync and update, and reads go
 * through get and getAsync. Each async call passes its Result to a callback, and await drives the
 * main looper until that callback has filled its AtomicReference. Codes are compared with
 * StorageErrors constants, with DEFAULT_CODE marking success, and each test uses its own database
 * file name.
 */
package com.ixsavan.wemay.base.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixsavan.wemay.base.storage.error.StorageErrors;
import com.ixsavan.wemay.base.storage.result.Result;
import com.ixsavan.wemay.base.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TableStorageTest {

    public static class Patient {
        String name;
        int age;
        List<String> tags;

        Patient(String name, int age, List<String> tags) {
            this.name = name;
            this.age = age;
            this.tags = tags;
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so AppContext holds the Robolectric application before any
        // TableStorage is built.
        AppContext.init(ApplicationProvider.getApplicationContext());
    }

    /**
     * Builds a key for one column; key("weight", "70") names a column the patient table lacks,
     * which the error test expects to give CODE_1006.
     */
    private static HashMap<String, String> key(String column, String value) {
        HashMap<String, String> keys = new HashMap<>();
        keys.put(column, value);
        return keys;
    }

    /** waits for a callback that comes back through the main looper */
    private static <T> Result<T> await(AtomicReference<Result<T>> ref) throws InterruptedException {
        // Polls for at most 10 000 ms, idling the Robolectric main looper each round so posted
        // callbacks run, then sleeping 10 ms. On timeout it returns null, so the caller's
        // getCode() fails with a NullPointerException rather than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void rowsAreSavedReadBackAndUpdatedOnSqlite() throws Exception {
        DataManager<Patient> writer = new TableStorage<>("patients.db", "patient", Patient.class).manager;
        assertTrue(writer.insert(key("name", "alice"), new Patient("alice", 30, Arrays.asList("a", "b")), Patient.class));

        AtomicReference<Result<Patient>> inserted = new AtomicReference<>();
        writer.insertAsync(key("name", "bob"), new Patient("bob", 41, Arrays.asList("c")), Patient.class, inserted::set);
        assertEquals(StorageErrors.DEFAULT_CODE, await(inserted).getCode());

        // Updating by the same key replaces the stored object: age 30 becomes 31 and the two tags
        // become one, both checked through the second storage.
        assertTrue(writer.update(key("name", "alice"), new Patient("alice", 31, Arrays.asList("x")), Patient.class));

        // a new storage has an empty cache: what it reads comes from the database file
        DataManager<Patient> reader = new TableStorage<>("patients.db", "patient", Patient.class).manager;
        Patient alice = reader.get(key("name", "alice"), Patient.class);
        assertEquals(31, alice.age);
        assertEquals(Arrays.asList("x"), alice.tags);

        AtomicReference<Result<Patient>> bob = new AtomicReference<>();
        // This row was written asynchronously, so reading it through a fresh storage also shows
        // that insertAsync reached the file.
        reader.getAsync(key("name", "bob"), Patient.class, bob::set);
        Result<Patient> result = await(bob);
        assertEquals(StorageErrors.DEFAULT_CODE, result.getCode());
        assertEquals(41, result.getData().age);
        assertEquals("bob", result.getData().name);
    }

    @Test
    public void aTextWithQuotesIsReadBackFromTheDatabase() throws Exception {
        // The escaped quotes put double quotes inside the key value, which serves both as the key
        // and as the name field that must come back unchanged.
        String name = "Anne \"Nan\" Lee";
        DataManager<Patient> writer = new TableStorage<>("quotes.db", "patient", Patient.class).manager;
        assertTrue(writer.insert(key("name", name), new Patient(name, 52, Arrays.asList("a")), Patient.class));

        AtomicReference<Result<Patient>> read = new AtomicReference<>();
        new TableStorage<>("quotes.db", "patient", Patient.class).manager.getAsync(key("name", name), Patient.class, read::set);
        Result<Patient> result = await(read);
        assertEquals(StorageErrors.DEFAULT_CODE, result.getCode());
        assertEquals(name, result.getData().name);
        assertEquals(52, result.getData().age);
    }

    @Test
    public void missingRowsUnknownColumnsTablesAndKeysGiveTheirErrorCodes() throws Exception {
        // One file collects four failures: no matching row gives CODE_1007, an unknown column and
        // a table absent from the file both give CODE_1006, and an empty key map gives CODE_1003.
        DataManager<Patient> manager = new TableStorage<>("errors.db", "patient", Patient.class).manager;
        manager.insert(key("name", "alice"), new Patient("alice", 30, Arrays.asList("a")), Patient.class);

        AtomicReference<Result<Patient>> missing = new AtomicReference<>();
        manager.getAsync(key("name", "nobody"), Patient.class, missing::set);
        assertEquals(StorageErrors.CODE_1007, await(missing).getCode());

        AtomicReference<Result<Patient>> unknownColumn = new AtomicReference<>();
        manager.getAsync(key("weight", "70"), Patient.class, unknownColumn::set);
        assertEquals(StorageErrors.CODE_1006, await(unknownColumn).getCode());

        // the database file exists already, so a second table in it is never created
        DataManager<Patient> other = new TableStorage<>("errors.db", "doctor", Patient.class).manager;
        // For the missing table the synchronous get gives null rather than throwing; only the
        // async form carries an error code.
        assertNull(other.get(key("name", "alice"), Patient.class));
        AtomicReference<Result<Patient>> unknownTable = new AtomicReference<>();
        other.getAsync(key("name", "alice"), Patient.class, unknownTable::set);
        assertEquals(StorageErrors.CODE_1006, await(unknownTable).getCode());

        AtomicReference<Result<Patient>> noKeys = new AtomicReference<>();
        manager.getAsync(new HashMap<>(), Patient.class, noKeys::set);
        assertEquals(StorageErrors.CODE_1003, await(noKeys).getCode());
    }
}
