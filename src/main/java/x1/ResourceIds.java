package x1;

/**
 * Looks up the app's own resource ids by name, from the R class that aapt generates.
 */
public class ResourceIds {

    /** Thrown when the app has no resource of the asked type and name. */
    public static class NotFoundException extends Exception {
        public NotFoundException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static int lookup(String type, String name) throws NotFoundException {
        try {
            return Class.forName("org.prirerel.mapyourtown.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new NotFoundException("no " + type + " resource named " + name, e);
        }
    }

    public static int attr(String name) throws NotFoundException {
        return lookup("attr", name);
    }

    public static int color(String name) throws NotFoundException {
        return lookup("color", name);
    }

    public static int drawable(String name) throws NotFoundException {
        return lookup("drawable", name);
    }

    public static int id(String name) throws NotFoundException {
        return lookup("id", name);
    }

    public static int layout(String name) throws NotFoundException {
        return lookup("layout", name);
    }

    public static int string(String name) throws NotFoundException {
        return lookup("string", name);
    }

    public static int xml(String name) throws NotFoundException {
        return lookup("xml", name);
    }
}
