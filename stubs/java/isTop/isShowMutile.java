// Stand-in for the wrapper's flags isTop.isShowMutile: whether myAd.ShowAd shows only every counts-th call.
package isTop;

public class isShowMutile {
    public static boolean canCounts = false;
    public static int counts = 1;

    public static boolean isCanCounts() {
        return canCounts;
    }

    public static int getCounts() {
        return counts;
    }
}
