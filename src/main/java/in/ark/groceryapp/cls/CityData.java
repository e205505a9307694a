/*
 * Holds one city's id and name. toString returns name alone, so it returns null when name was
 * never set.
 */
package in.ark.groceryapp.cls;

public class CityData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The city spinner shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
