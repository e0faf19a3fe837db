package u1;

/**
 * A POI category of the data set in one language.
 */
public class g_2 {
    public int e;
    public String f;
    /** the name of the drawable shown beside it */
    public String g;
}
