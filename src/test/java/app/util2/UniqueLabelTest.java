/*
 * Checks UniqueLabel through its two factories: create, which takes a type name, and ofType, which
 * takes a class. Its toString form is Name<id>, with ": (description)" added only when a
 * description is given.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * UniqueLabel's text, rising ids and refused type names.
 */
public class UniqueLabelTest {

    @Test
    public void labelsCarryTheirNameRisingIdAndDescription() {
        UniqueLabel first = UniqueLabel.create("Cache", null);
        UniqueLabel second = UniqueLabel.ofType(UniqueLabelTest.class, "store");

        // Ids come from one rising counter, so two labels made back to back differ by exactly one.
        assertEquals(first.id + 1, second.id);
        assertEquals("Cache<" + first.id + ">", first.toString());
        assertEquals("UniqueLabelTest<" + second.id + ">: (store)", second.toString());
    }

    @Test
    public void anAnonymousClassGetsItsBinaryNameLessThePackage() {
        Object anonymous = new Object() {
        };
        // The $1 suffix holds because this is the first anonymous class in this file.
        assertEquals("UniqueLabelTest$1", UniqueLabel.ofType(anonymous.getClass(), null).typeName);
    }

    @Test
    public void anEmptyOrMissingTypeNameIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> UniqueLabel.create("", null));
        assertThrows(NullPointerException.class, () -> UniqueLabel.create(null, null));
        assertThrows(NullPointerException.class, () -> UniqueLabel.ofType(null, null));
    }
}
