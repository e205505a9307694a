/*
 * Creates labels that pair a type name and an optional description with a numeric id. Labels made
 * by create or ofType take ids from one static counter, so they get 1, 2, 3 and so on in creation
 * order.
 */
package app.util2;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueLabel {

    public static final AtomicLong counter = new AtomicLong();
    public final String typeName;
    public final String description;
    public final long id;

    public static UniqueLabel ofType(Class<?> clazz, String description) {
        checkNotNull(clazz, "type");
        String className = clazz.getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name minus the package prefix
        // and its dot is used, for example Outer$1.
        if(className.isEmpty()) {
            className = clazz.getName().substring(clazz.getPackage().getName().length() + 1);
        }

        return create(className, description);
    }

    public static UniqueLabel create(String typeName, String description) {
        return new UniqueLabel(typeName, description, counter.incrementAndGet());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Renders as Type<id>, followed by ": (description)" when a description is set, for
        // example Foo<3>: (cache).
        sb.append(this.typeName + "<" + this.id + ">");
        if(this.description != null) {
            sb.append(": (");
            sb.append(this.description);
            sb.append(')');
        }

        return sb.toString();
    }

    public UniqueLabel(String typeName, String description, long id) {
        checkNotNull(typeName, "typeName");
        checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }
}
