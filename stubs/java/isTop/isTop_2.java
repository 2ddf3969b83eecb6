// Stand-in for the wrapper's flags isTop.isTop (renamed isTop_2): banner at the top or bottom, "R"/"L"/centre.
package isTop;

public class isTop_2 {
    public static boolean top = false;
    public static String right = "C";

    public boolean GetisTop() {
        return top;
    }

    public String GetisRight() {
        return right;
    }
}
