package u1;

/**
 * A place jumped to, as kept in the history.
 */
public class HistoryEntry {
    public String date;
    public double latitude;
    public double longitude;
    public String name;
    public int kind;

    /** date, "yyyy-MM-dd HH:mm:ss" */
    public void setDate(String date) {
        this.date = date;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** kind of place */
    public void setKind(int kind) {
        this.kind = kind;
    }
}
