package zenvivik.compat;

/**
 * Declares one callback that implementers run when shown again.
 */
public interface ResumeListener {

    /**
     * 重新显示时回调
     */
    void onResume();
}
