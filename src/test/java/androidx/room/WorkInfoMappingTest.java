/*
 * Passes two rows to apply on an instance of c built with 2 and expects two WorkInfo objects back,
 * in input order, whose id and state match the row fields a and b.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.impl.model.q;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class WorkInfoMappingTest {

    @Test
    public void listKindsMapEachWorkRowToItsWorkInfoInOrder() {
        q.b first = row(UUID.randomUUID(), "RUNNING");
        q.b second = row(UUID.randomUUID(), "SUCCEEDED");

        @SuppressWarnings("unchecked")
        List<WorkInfo> infos = (List<WorkInfo>) new c(2).apply(Arrays.asList(first, second));

        assertEquals(2, infos.size());
        assertEquals(first.a, infos.get(0).id.toString());
        assertEquals("RUNNING", infos.get(0).state);
        assertEquals(second.a, infos.get(1).id.toString());
        assertEquals("SUCCEEDED", infos.get(1).state);
    }

    /**
     * row sets a to the UUID's string form and b to the state name, the two values the asserts
     * compare with id.toString() and state.
     */
    private static q.b row(UUID id, String state) {
        q.b row = new q.b();
        row.a = id.toString();
        row.b = state;
        return row;
    }
}
