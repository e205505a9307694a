/*
 * Maps typed keys to values. Key does not override equals, so keys match only when they are the
 * same object. New maps come from a Builder that starts from an existing map and collects puts in
 * a pending identity map. On build it merges in every base entry whose key was not overridden.
 * Equality and hashing compare content, so separately built maps with the same key objects and
 * equal values are equal.
 */
package app.util2;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public final class TypedValueMap {

    public static final TypedValueMap EMPTY = new TypedValueMap(Collections.emptyMap());

    public final Map<Key<?>, Object> map;

    public TypedValueMap(Map<Key<?>, Object> map) {
        this.map = map;
    }

    public static Builder newBuilder() {
        return new Builder(EMPTY);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && TypedValueMap.class == obj.getClass()) {
            TypedValueMap that = (TypedValueMap)obj;
            if(this.map.size() != that.map.size()) {
                return false;
            } else {
                Iterator iterator = this.map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    // Sizes already match, so checking each of this map's keys in the other is
                    // enough to rule out extra keys on either side.
                    if(!that.map.containsKey(entry.getKey())) {
                        return false;
                    }

                    Object value = entry.getValue();
                    Object thatValue = that.map.get(entry.getKey());
                    if(!Objects.equal(value, thatValue)) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hash = 0;

        Map.Entry entry;
        // Summing the per-entry hashes makes the result independent of iteration order, which an
        // identity map does not fix.
        for(Iterator iterator = this.map.entrySet().iterator(); iterator.hasNext(); hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()})) {
            entry = (Map.Entry)iterator.next();
        }

        return hash;
    }

    public String toString() {
        return this.map.toString();
    }

    public static final class Builder {
        public TypedValueMap base;
        public Map<Key<?>, Object> pending;

        public Builder(TypedValueMap base) {
            this.base = base;
        }

        public <T> TypedValueMap.Builder put(Key<T> key, T value) {
            if(this.pending == null) {
                // Created lazily, so a builder that receives no puts returns its base unchanged
                // from build.
                this.pending = new IdentityHashMap(1);
            }

            this.pending.put(key, value);
            return this;
        }

        public TypedValueMap build() {
            if(this.pending != null) {
                Iterator iterator = this.base.map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    // Pending values win, since a base entry is copied only when its key was not
                    // put; for example, base {a=1,b=2} plus put(a,3) builds {a=3,b=2}.
                    if(!this.pending.containsKey(entry.getKey())) {
                        this.pending.put((Key) entry.getKey(), entry.getValue());
                    }
                }

                this.base = new TypedValueMap(this.pending);
                // Clearing pending makes a later put start a fresh map, so further puts on this
                // builder do not change the map already built.
                this.pending = null;
            }

            return this.base;
        }
    }

    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }
    }
}
