package nornetro.pes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
