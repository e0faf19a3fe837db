package u1;

/**
 * A place found in the data set: a city, street, building or POI, or the data set itself
 * (then name and place hold its name).
 */
public class GeoName {
    public int id;
    /** name as shown */
    public String name;
    public double longitude;
    public double latitude;
    /** the place a street lies in, '' for none; for a data set its name */
    public String place;
}
