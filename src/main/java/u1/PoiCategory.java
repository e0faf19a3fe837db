package u1;

/**
 * A POI category of the data set in one language.
 */
public class PoiCategory {
    public int id;
    public String name;
    /** the name of the drawable shown beside it */
    public String icon;
}
