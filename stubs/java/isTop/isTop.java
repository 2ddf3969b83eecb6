// Stand-in for the wrapper's flags isTop.isTop: banner at the top or bottom, "R"/"L"/centre.
package isTop;

public class isTop {
    public static boolean top = false;
    public static String right = "C";

    public boolean GetisTop() {
        return top;
    }

    public String GetisRight() {
        return right;
    }
}
