package zenvivik.compat;

/**
 * Gives access to three held components: primary, secondary and tertiary.
 */
public interface ComponentHolder {
    CallbackListener getPrimary();
    SecondaryComponent getSecondary();
    Data getTertiary();
}
