package butterknife.internal;

/** Re-arms ButterKnife's click debounce, whose re-arming post Robolectric can drop. */
public class Debounce {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
