/*
 * Parses dates through `JsonUtil` from four threads at once. Each date read back is compared with
 * the text that was sent, and the first mismatch found on a thread is reported.
 */
package com.elnerel.shiji_bi.util.gson;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    public static class Stamped {
        public Date sendDate;
    }

    /** Answers are parsed on several threads at once; each date comes out as it was sent. */
    @Test
    public void datesParseRightOnSeveralThreads() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<String>> wrong = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            wrong.add(threads.submit(new Callable<String>() {
                @Override
                public String call() {
                    // Each thread makes its own formatter, since `SimpleDateFormat` is not safe to
                    // share; only `JsonUtil` is shared.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    for (int i = 0; i < 2000; i++) {
                        // Every value is a valid date: the year is 2000 to 2029, the month 1 to 12
                        // and the day 1 to 28. For example, `i` = 5 gives "2005-06-06 10:05:00".
                        String sent = String.format(Locale.ROOT, "20%02d-%02d-%02d 10:%02d:00", i % 30, i % 12 + 1, i % 28 + 1, i % 60);
                        Date date = JsonUtil.parseJsonToBean("{\"sendDate\":\"" + sent + "\"}", Stamped.class).sendDate;
                        // A null date or a different formatted text returns the sent string, which
                        // ends that thread's loop.
                        if (date == null || !sent.equals(format.format(date))) return sent;
                    }
                    return null;
                }
            }));
        }
        // `get` waits for each thread and rethrows any exception from it inside an
        // `ExecutionException`.
        for (Future<String> result : wrong) assertNull(result.get());
        threads.shutdown();
    }
}
