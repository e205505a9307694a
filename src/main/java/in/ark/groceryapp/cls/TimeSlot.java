/*
 * Holds one time slot as start and end text. Nothing here parses them or checks that start comes
 * before end.
 */
package in.ark.groceryapp.cls;

public class TimeSlot {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
