package unnamed;

public final class ConstantsHolder {
    /**
     * Always 0; set in the static block ahead of the BaseConstants read.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Touches BaseConstants while this class is initialized.
        int baseValue = BaseConstants.defaultValue;
    }
}
