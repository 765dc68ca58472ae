/*
 * Covers StringFormat's %s substitution and checks that threads sharing one instance do not
 * corrupt each other's output.
 */
package com.navercorp.pinpoint.common.buffer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class StringFormatTest {

    @Test
    public void formatsEachPlaceholder() {
        StringFormat format = StringFormat.build("a%sb%s");
        assertEquals("a1b2", format.format("1", "2"));
        // Too few arguments leave the remaining %s untouched, extra arguments are ignored, and
        // numbers are inserted as their text.
        assertEquals("a1b%s", format.format("1"));
        assertEquals("a1b2", format.format("1", "2", "3"));
        assertEquals("a1b2", format.format(1, 2L));
        try {
            // A pattern with no %s at all is rejected when it is built, with a runtime exception.
            StringFormat.build("no placeholder");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void threadsKeepTheirOwnBuffer() throws Exception {
        // Two threads share one format and each formats 20000 times; a result holding the other
        // thread's text returns false and fails the test.
        final StringFormat format = StringFormat.build("%s-%s");
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
        for (final String name : new String[]{"left", "right"}) {
            results.add(pool.submit((Callable<Boolean>) () -> {
                for (int i = 0; i < 20000; i++) {
                    if (!format.format(name, String.valueOf(i)).equals(name + "-" + i)) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> result : results) {
            // get also rethrows any exception from a worker, so a crash in either thread fails the
            // test too.
            assertTrue(result.get());
        }
        pool.shutdown();
    }
}
