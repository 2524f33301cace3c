/*
 * Estimates network latency from ping round trips. sendPing advances a byte id and stores the
 * current time under it; onResponse with a matching id removes the entry and sets latency to half
 * the elapsed time. getInstance returns one shared instance, though the public constructor also
 * allows separate ones.
 */
package com.peltanex.littlewarbattles.model;

import java.util.HashMap;

public final class PingTracker {
    private static PingTracker instance;
    public long latency;
    private long sentTime;
    private byte nextId;
    private HashMap pending;

    public PingTracker() {
        this.latency = 0L;
        this.sentTime = 0L;
        this.nextId = 0;
        this.pending = new HashMap();
    }

    public static PingTracker getInstance() {
        if (PingTracker.instance == null) {
            PingTracker.instance = new PingTracker();
        }
        return PingTracker.instance;
    }

    public final void onResponse(byte key) {
        PingRecord record = (PingRecord) pending.remove(Byte.valueOf(key));
        if (record != null) {
            this.sentTime = System.currentTimeMillis();
            // Example: a ping sent at 1000 ms and answered at 1080 ms gives a latency of 40.
            this.latency = (this.sentTime - record.timestamp) / 2L;
        }
    }

    public final void sendPing() {
        this.nextId++;
        // At 127 the id restarts at 0 and all outstanding pings are dropped, so later replies to
        // them change nothing.
        if (this.nextId == 127) {
            this.nextId = 0;
            pending.clear();
        }
        PingRecord record = new PingRecord(this, System.currentTimeMillis());
        this.pending.put(nextId, record);
    }

    public final byte getCurrentId() {
        return this.nextId;
    }
}
