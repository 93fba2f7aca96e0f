/*
 * Stores the handles of application-scoped instances in 91 fixed slots, mapping each known bean
 * identifier to its own slot through a switch. Reads go straight to an AtomicReferenceArray
 * without locking. Creating or removing a handle takes a per-slot ReentrantLock, which is itself
 * installed lazily by compare-and-set. computeIfAbsent checks the slot, locks, checks again and
 * only then calls the supplier, so concurrent callers for one identifier share the first handle
 * stored, while getAllPresent and removeEach walk every slot in index order.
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

/** Instances of the application-scoped beans, one slot per bean identifier. */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
    /**
     * Must equal the number of identifiers index() knows. Indexes 0 to 90 are each used once, and
     * an index of SIZE or more would fall outside both arrays.
     */
    private static final int SIZE = 91;
    private final AtomicReferenceArray<ContextInstanceHandle<?>> handles = new AtomicReferenceArray<>(SIZE);
    /**
     * A lock is created only for a slot that is actually written or cleared, so untouched beans
     * cost no lock object.
     */
    private final AtomicReferenceArray<Lock> locks = new AtomicReferenceArray<>(SIZE);

    /**
     * Maps an identifier to its slot; for example "Uyu9mq0-D6ixYFVFJgrT7Hx29ew", the
     * DataSourceHealthCheck bean's identifier, maps to 46. Every method that takes an identifier
     * goes through here, so an identifier missing from the switch fails with
     * IllegalArgumentException before any slot is touched.
     */
    private static int index(String identifier) {
        switch (identifier) {
            case "0UA-M5ZSf6xq-9qMDnDkH9NAEH8":
                return 0;
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return 1;
            case "159jMFmP5NLRlGgc217Lu4vDQOk":
                return 2;
            case "3KPRd_jLUneGpvjRuZ1O_-uip3E":
                return 3;
            case "3OA_BHNM4Lb6Eu1_2dVqfH1RJwg":
                return 4;
            case "4Kvwuoih7CyyaTZ6QkqYWAG6hAg":
                return 5;
            case "6y09WOnK_6LeNb3BAcRi7CAiLds":
                return 6;
            case "7MF2sgugq1yByRCLTcCtIT9paV0":
                return 7;
            case "7QUJ3LcQnYCDdrctEKb4m-mcGrw":
                return 8;
            case "7_JYDu0lPHDGZayYVhdphzXWynY":
                return 9;
            case "7h43KzvpHIdNPWHGGQFIgUslotw":
                return 10;
            case "99TDFlcDSL1ooCCog9mMwAi_O1M":
                return 11;
            case "A3YxgDC4hUzy1LdLuwHBKI2_sK0":
                return 12;
            case "A5MXmZq84WpdGDzwXrBfMdDdilc":
                return 13;
            case "AAOJuq1HhC_gf6xDVaX1k2Y_6dk":
                return 14;
            case "BJVXTNiXPRB0g3HTRwxKEdi0vb8":
                return 15;
            case "Cj6MEftNyGUF3iHkPZO8uENK4hA":
                return 16;
            case "Cu-5IQDxwoJ7OcZOvRAppivAUlU":
                return 17;
            case "DBxvCbEpIOWisg2lKSnnizB7Lrk":
                return 18;
            case "Dkhr4APTliV4ig_MYDqT4tOYcUM":
                return 19;
            case "E42Q-9bG9cz9gpyYGbV-y3b9VsQ":
                return 20;
            case "EAKkhqZXXNm5yEWSKZmfxx40qz8":
                return 21;
            case "EBmFWlelz8TU5T5aHQ2gFY5LDCE":
                return 22;
            case "FVlUMJrMTc7IXgJB2IHWIGDyv8o":
                return 23;
            case "Fqlhu-qeebmS9ZrGAP8trpUsCB0":
                return 24;
            case "GBAC5MMKXb54uH9heuMJ3uAklGU":
                return 25;
            case "GbvAouebmKDi4Y0J3k71ympBwvw":
                return 26;
            case "Ghcb0ayi6qrIgUvaPZS_ILBxWEU":
                return 27;
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return 28;
            case "HoloyRKqQfx4B1us3lqGy8QorUw":
                return 29;
            case "JCL6nBwxj4ka9jmqv-rfE2pkCOc":
                return 30;
            case "JRBsp3iQAiBCH1cpVdw1T_zBYtA":
                return 31;
            case "Keu8V-AcqNtJj-lPHDgHQaHRxgA":
                return 32;
            case "LhJFIi-PSJShMai1OQ76F6hgs1k":
                return 33;
            case "OaQFXDX8GL4psboZlHy6pMPnqyI":
                return 34;
            case "OxREsa3GlxmBcTd-CE3FTUTI3AU":
                return 35;
            case "P6_JfdNzHSPNY2roCrXTmA9owUY":
                return 36;
            case "Qp5--KZN3r0C5lHJAGcfHNuHXFY":
                return 37;
            case "RV_XPQZkrKO8K6nR54Po8UG_4s8":
                return 38;
            case "RcAp20w2Xh2zx2cKsX-zwTfXFg4":
                return 39;
            case "SRiXm6-v97qVkRmojycU6frQycU":
                return 40;
            case "T9byBCyGq-DYxZC5QEuWKksx1dY":
                return 41;
            case "TYgKi25hV1HuQWv_44xtL3H2fd4":
                return 42;
            case "TZg9rHz22SOIOLq3bAuRQtKmI5E":
                return 43;
            case "TmYLyHEFeaEGhGjzmfxqE3BYyzQ":
                return 44;
            case "UjsacJRnodSlXXdkHx_DsoC3HoA":
                return 45;
            case "Uyu9mq0-D6ixYFVFJgrT7Hx29ew":
                return 46;
            case "V7cOR0tXIgOG1H18d_QWYVBiFI8":
                return 47;
            case "VLhqURSS9KccvdUiGcoxJvNN78c":
                return 48;
            case "ViBFa6-2RqxNSZKOnn8r_ERA_Zw":
                return 49;
            case "VtSEB_uKB76BsRbLO5PEbp9HOjA":
                return 50;
            case "W1kbKu5uprev71-LBF2836pbwyQ":
                return 51;
            case "WJuZ7nuwjHLPcOMorj5s-Avd4-Q":
                return 52;
            case "ZE9sr9IXcNriB_d3s7LwCJTWJyg":
                return 53;
            case "aJ8q_EfOTRKCvG3Av_Rj3u0fObE":
                return 54;
            case "adT5DWxtNRJyp_QakOb1UvLuyEw":
                return 55;
            case "ayuefFp3A8ZYjjqm4y7TSxCrUfQ":
                return 56;
            case "bpC3m57_wcOmJxPtpxa4MZfCqIo":
                return 57;
            case "dKROST--gs1NJn9PCmUvX7JihpE":
                return 58;
            case "drqAZzOUhNvjkr5Qajh9qzRB4L0":
                return 59;
            case "eMkKypdAUJXXFO8LPP4pr849w28":
                return 60;
            case "gQwoZWyYi2pvxLNi3Yx_uf1LyLQ":
                return 61;
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return 62;
            case "hoZtojoBBe0Ay09dqKdOlqj5Lds":
                return 63;
            case "iCwbIxQhKG6hpmw1f7ZZila3WG0":
                return 64;
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return 65;
            case "jH02HPkgbWA2gookxjzfo6KQ5yg":
                return 66;
            case "lKrU7H4VCwlFgBDLPYyeR3Jq45w":
                return 67;
            case "lmEKIG6swx5tqVnzBfhCqyhD0w0":
                return 68;
            case "m4BFYQJsD9v5Y1wCGllNnIu-Bsg":
                return 69;
            case "mcJulnfwcsn7SP-cPyVJo5UavQw":
                return 70;
            case "o0H7ZuRS1xJyPO3me61YfyiCJPw":
                return 71;
            case "ocDQnvVQJhSRTbi_RSh-4yYu0YY":
                return 72;
            case "ou2f3xgO1wuSgp_WNxOwuvnb9VU":
                return 73;
            case "pxC-kLZ2zt2KgPAy-Du4MaIHBgc":
                return 74;
            case "qSD5puJxMPQu3mSrY9NIPIQTkVE":
                return 75;
            case "sS9PGkyJhsvgDMe8UrN2Bu-6n_A":
                return 76;
            case "sXxn_Q8sze_Q0Rj85AEZdyrhZbA":
                return 77;
            case "sl_DSN-9gJBEmtdYaYvHWDvti8I":
                return 78;
            case "tU9uQTc-JBRNPlFglBPEHSNymeU":
                return 79;
            case "uJMAPGbqe6k5D6_uNBURAbMBQS4":
                return 80;
            case "ucW0vQaNPX2cqUAdKm8MzL3EScA":
                return 81;
            case "uudHioDggOfY29i0TH_KGcfVMoM":
                return 82;
            case "veBmWxpAWDhrj9mSG5v90qjciOs":
                return 83;
            case "wB00xYtFNLEd-NM_OGlkmAKux-k":
                return 84;
            case "wSCUtUqFeD_yXgzZhAmN1N5RwlU":
                return 85;
            case "ww1_Yxo9EtHSDgSDIXTz1oA7CCw":
                return 86;
            case "xCLCDU8snsCILE1gjeVwq51pNh8":
                return 87;
            case "xZWAj7L_hph4jtY8LGRLSoEpXDk":
                return 88;
            case "zRnOu107CWO-b2XL7P5W0tLVx9k":
                return 89;
            case "03s8lcswGI5yIse77FMinKGv0Ya":
                return 90;
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * When two threads race to install a lock, compareAndSet lets only one win. The loser discards
     * its new lock and returns the winner's, so every thread locks the same object for slot i.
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
        // Fast path: an existing handle is returned without locking.
        if (handle != null) {
            return handle;
        }
        Lock lock = lock(i);
        lock.lock();
        try {
            // Checked again under the lock, because another thread may have stored a handle while
            // this one waited. Without this check the supplier could run twice and the first
            // instance would be overwritten.
            handle = handles.get(i);
            if (handle == null) {
                // The supplier runs while the lock is held, so other callers for the same
                // identifier block until it returns. If it throws, nothing is stored and the
                // finally block still unlocks, leaving the slot empty for a later retry. A null
                // result leaves the slot empty, so the next call runs the supplier again.
                handle = supplier.get();
                handles.set(i, handle);
            }
            return handle;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Lock-free read; it returns null for an empty slot and may miss a handle that is being
     * created at that moment.
     */
    public ContextInstanceHandle<?> getIfPresent(String identifier) {
        return handles.get(index(identifier));
    }

    public ContextInstanceHandle<?> remove(String identifier) {
        return remove(index(identifier));
    }

    private ContextInstanceHandle<?> remove(int i) {
        // An empty slot returns null at once, without creating or taking a lock.
        if (handles.get(i) == null) {
            return null;
        }
        Lock lock = lock(i);
        lock.lock();
        try {
            // Taken under the same lock as computeIfAbsent, so a removal waits for any supplier in
            // progress and then removes the handle it stored. getAndSet returns whatever was
            // there, which may be null if another remover cleared the slot first.
            return handles.getAndSet(i, null);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads each slot separately, so under concurrent changes the result is a slot-by-slot
     * snapshot, not one consistent view of the store.
     */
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
        // All slots are emptied before the action runs, so the action is called with no slot lock
        // held and sees the store already cleared. Each removed handle is passed once, in index
        // order.
        ContextInstanceHandle<?>[] removed = new ContextInstanceHandle<?>[SIZE];
        for (int i = 0; i < SIZE; i++) {
            removed[i] = remove(i);
        }
        // A null action just clears the store.
        if (action != null) {
            for (ContextInstanceHandle<?> handle : removed) {
                if (handle != null) {
                    action.accept(handle);
                }
            }
        }
    }
}
