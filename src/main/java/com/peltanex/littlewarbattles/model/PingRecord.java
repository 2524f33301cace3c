/*
 * Holds the send time, in milliseconds, of one outstanding ping.
 */
package com.peltanex.littlewarbattles.model;

final class PingRecord {
    public long timestamp;

    public PingRecord(PingTracker pingService, long now) {
        super();
        this.timestamp = now;
    }
}
