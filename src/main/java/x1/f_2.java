package x1;

/**
 * Looks up the app's own resource ids by name, from the R class that aapt generates.
 */
public class f_2 {

    /** Thrown when the app has no resource of the asked type and name. */
    public static class a_2 extends Exception {
        public a_2(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static int a(String type, String name) throws a_2 {
        try {
            return Class.forName("org.prirerel.mapyourtown.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new a_2("no " + type + " resource named " + name, e);
        }
    }

    public static int b(String name) throws a_2 {
        return a("attr", name);
    }

    public static int c(String name) throws a_2 {
        return a("color", name);
    }

    public static int d(String name) throws a_2 {
        return a("drawable", name);
    }

    public static int g(String name) throws a_2 {
        return a("id", name);
    }

    public static int h(String name) throws a_2 {
        return a("layout", name);
    }

    public static int i(String name) throws a_2 {
        return a("string", name);
    }

    public static int l(String name) throws a_2 {
        return a("xml", name);
    }
}
