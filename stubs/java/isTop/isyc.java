// Stand-in for the wrapper's flag isTop.isyc: show the launch interstitial 4 s after start (true) or once loaded (false).
package isTop;

public class isyc {
    public static boolean delayed = false;

    public static boolean Getisyc() {
        return delayed;
    }
}
