package zaltavel.structures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The one-slot handoff between an SNMP table walk and its reader. */
class DataShareTest {

    @Test
    void getAndPutWaitAgainWhenWokenBeforeTheirTurn() throws Exception {
        DataShare share = new DataShare();
        Vector a = new Vector(List.of("a")), b = new Vector(List.of("b"));
        Vector[] got = new Vector[1];
        Thread reader = wokenWhileWaiting(share, () -> got[0] = share.get());
        assertTrue(reader.isAlive(), "get returned before any batch was put");
        share.put(a, true);
        reader.join();
        assertSame(a, got[0]);

        share.put(a, true);
        Thread writer = wokenWhileWaiting(share, () -> share.put(b, false));
        assertTrue(writer.isAlive(), "put overwrote the unread batch");
        assertSame(a, share.get());
        writer.join();
        assertSame(b, share.get());
    }

    /** Starts the task, lets it block in the share, then wakes it with another thread's notifyAll. */
    static Thread wokenWhileWaiting(DataShare share, Runnable task) throws Exception {
        Thread t = new Thread(task);
        t.start();
        while (t.getState() != Thread.State.WAITING)
            Thread.sleep(10);
        synchronized (share) {
            share.notifyAll();
        }
        t.join(500);
        return t;
    }
}
