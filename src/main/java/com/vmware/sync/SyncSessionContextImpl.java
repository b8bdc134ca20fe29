package com.vmware.sync;

import com.vmware.vsync.sync.SyncSessionContext;

import java.util.UUID;

/**
 * Session context made from the session id a peer sends. Two contexts with the same id are
 * equal, so a session begun with one can be ended with another.
 */
public class SyncSessionContextImpl implements SyncSessionContext {

    private final UUID sessionId;

    public SyncSessionContextImpl(UUID sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public UUID getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncSessionContext && sessionId.equals(((SyncSessionContext) o).getSessionId());
    }

    @Override
    public int hashCode() {
        return sessionId.hashCode();
    }
}
