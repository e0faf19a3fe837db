package u1;

/**
 * A place jumped to, as kept in the history.
 */
public class j_2 {
    public String a;
    public double b;
    public double c;
    public String d;
    public int e;

    /** date, "yyyy-MM-dd HH:mm:ss" */
    public void f(String date) {
        this.a = date;
    }

    public void g(double latitude) {
        this.b = latitude;
    }

    public void h(double longitude) {
        this.c = longitude;
    }

    public void i(String name) {
        this.d = name;
    }

    /** kind of place */
    public void j(int kind) {
        this.e = kind;
    }
}
