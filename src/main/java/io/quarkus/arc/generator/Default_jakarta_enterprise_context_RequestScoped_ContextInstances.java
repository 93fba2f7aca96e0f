/*
 * Stores the request-scoped bean instances of one request in a fixed array, with one slot for each
 * known bean identifier. Each slot has its own lock, created lazily. computeIfAbsent first reads
 * without locking, then locks the slot and checks again before calling the supplier, so a filled
 * slot is never overwritten. remove and removeEach empty slots under the same per-slot lock.
 * getIfPresent and getAllPresent read slots without locking.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Instances of the request-scoped beans of one request, one slot per bean identifier. */
public class Default_jakarta_enterprise_context_RequestScoped_ContextInstances implements ContextInstances {
    /**
     * Must equal the number of cases in index, which returns slots 0 to 3; both arrays are sized
     * by it.
     */
    private static final int SIZE = 4;
    private final AtomicReferenceArray<ContextInstanceHandle<?>> handles = new AtomicReferenceArray<>(SIZE);
    private final AtomicReferenceArray<Lock> locks = new AtomicReferenceArray<>(SIZE);

    /**
     * Maps a known identifier to its slot. Any other string throws IllegalArgumentException, so
     * every public lookup fails on an unknown bean instead of touching a slot. A null identifier
     * throws NullPointerException from the switch.
     */
    private static int index(String identifier) {
        switch (identifier) {
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return 0;
            case "Eal2KzLEQkBmS8kZbPK6P5s6A0k":
                return 1;
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return 2;
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return 3;
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Returns the lock for slot i, creating it on first use. If two threads race, compareAndSet
     * lets only one new lock in; the loser drops its own lock and reads the winner's, so all
     * threads lock the same object for a slot.
     */
    private Lock lock(int i) {
        Lock lock = locks.get(i);
        if (lock != null) {
            return lock;
        }
        Lock newLock = new ReentrantLock();
        return locks.compareAndSet(i, null, newLock) ? newLock : locks.get(i);
    }

    public ContextInstanceHandle<?> computeIfAbsent(String identifier, Supplier<ContextInstanceHandle<?>> supplier) {
        int i = index(identifier);
        ContextInstanceHandle<?> handle = handles.get(i);
        if (handle != null) {
            return handle;
        }
        Lock lock = lock(i);
        lock.lock();
        try {
            // Checks the slot again under the lock, because another thread may have filled it
            // after the unlocked read; skipping this check would run the supplier twice and
            // replace the first handle.
            handle = handles.get(i);
            if (handle == null) {
                handle = supplier.get();
                handles.set(i, handle);
            }
            return handle;
        } finally {
            lock.unlock();
        }
    }

    public ContextInstanceHandle<?> getIfPresent(String identifier) {
        return handles.get(index(identifier));
    }

    public ContextInstanceHandle<?> remove(String identifier) {
        return remove(index(identifier));
    }

    private ContextInstanceHandle<?> remove(int i) {
        // An empty slot returns null at once, without allocating a lock for it.
        if (handles.get(i) == null) {
            return null;
        }
        Lock lock = lock(i);
        lock.lock();
        try {
            // getAndSet empties the slot and returns its previous handle in one atomic step.
            return handles.getAndSet(i, null);
        } finally {
            lock.unlock();
        }
    }

    public Set<ContextInstanceHandle<?>> getAllPresent() {
        Set<ContextInstanceHandle<?>> present = new HashSet<>();
        for (int i = 0; i < SIZE; i++) {
            ContextInstanceHandle<?> handle = handles.get(i);
            if (handle != null) {
                present.add(handle);
            }
        }
        return present;
    }

    public void removeEach(Consumer<? super ContextInstanceHandle<?>> action) {
        // Clears every slot before running the action, so the action only sees handles that are
        // already detached; a null action just empties the store.
        ContextInstanceHandle<?>[] removed = new ContextInstanceHandle<?>[SIZE];
        for (int i = 0; i < SIZE; i++) {
            removed[i] = remove(i);
        }
        if (action != null) {
            for (ContextInstanceHandle<?> handle : removed) {
                if (handle != null) {
                    action.accept(handle);
                }
            }
        }
    }
}
