package u1;

/**
 * A place found in the data set: a city, street, building or POI, or the data set itself
 * (then f and j hold its name).
 */
public class e_2 {
    public int e;
    /** name as shown */
    public String f;
    public double g;
    public double h;
    /** the place a street lies in, '' for none; for a data set its name */
    public String j;
}
