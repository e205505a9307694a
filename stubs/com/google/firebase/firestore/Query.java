// Stand-in for Cloud Firestore's Query (not served by the registries): an immutable filter/order/limit over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, "==", value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, ">", value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, ">=", value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, "<=", value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return new Query(path, filters, o, limit);
    }

    /**
     * The SDK throws for a limit that is not positive; this stub accepts any, with zero giving no
     * results and a negative value no cap.
     */
    public Query limit(long n) {
        return new Query(path, filters, orders, n);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (FirebaseFirestore.class) {
            List<String> hits = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.docs.entrySet()) {
                String key = e.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0 && matches(e.getValue())) hits.add(key);
            }
            Collections.sort(hits, (a, b) -> {
                for (Object[] o : orders) {
                    int c = compare(Mapper.field(FirebaseFirestore.docs.get(a), (String) o[0]),
                            Mapper.field(FirebaseFirestore.docs.get(b), (String) o[0]));
                    if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
                }
                return a.compareTo(b);
            });
            for (String key : hits) {
                if (limit >= 0 && result.size() >= limit) break;
                result.add(new QueryDocumentSnapshot(new DocumentReference(key), Mapper.copyMap(FirebaseFirestore.docs.get(key))));
            }
        }
        return FirebaseFirestore.complete(new QuerySnapshot(result));
    }

    private Query where(String field, String op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, op, Mapper.toStore(value)});
        return new Query(path, f, orders, limit);
    }

    // Documents lacking a filtered or ordered field never match, as in the real service.
    private boolean matches(Map<String, Object> data) {
        for (Object[] o : orders) {
            if (Mapper.field(data, (String) o[0]) == Mapper.MISSING) return false;
        }
        for (Object[] f : filters) {
            Object actual = Mapper.field(data, (String) f[0]);
            Object wanted = f[2];
            if (actual == Mapper.MISSING) return false;
            if (f[1].equals("==")) {
                boolean numbers = kind(actual) == 2 && kind(wanted) == 2;
                if (numbers ? compare(actual, wanted) != 0 : !Objects.equals(actual, wanted)) return false;
                continue;
            }
            int k = kind(actual);
            if (k < 1 || k > 4 || k != kind(wanted)) return false;
            int c = compare(actual, wanted);
            if (f[1].equals(">") ? c <= 0 : f[1].equals(">=") ? c < 0 : c > 0) return false;
        }
        return true;
    }

    // Kinds in the service's ordering: null, Boolean, number, Timestamp, String, List, Map.
    private static int kind(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return v instanceof List ? 5 : 6;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        int ka = kind(a), kb = kind(b);
        if (ka != kb) return Integer.compare(ka, kb);
        if (ka == 2) {
            if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
            // Double.compare ranks NaN above all numbers; the service ranks it below them.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Strings compare by UTF-16 unit, not UTF-8 bytes as in the service, and lists and maps
        // tie instead of comparing by content.
        return ka >= 1 && ka <= 4 ? ((Comparable) a).compareTo(b) : 0;
    }
}
