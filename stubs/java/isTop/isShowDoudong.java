// Stand-in for the wrapper's flag isTop.isShowDoudong: whether the floating service may run (on by default).
package isTop;

public class isShowDoudong {
    public static boolean show = true;

    public boolean getisShowDoudong() {
        return show;
    }
}
