package unnamed;

import java.util.ArrayList;

/**
 * File paths of the selected photos, in selection order, shared by the photo picker and the
 * arranging screen. It is kept in step with PhotoSelectionActivity.selectedPhotos.
 */
public final class SelectedPathRegistry {

    public static ArrayList<String> selectedPaths = new ArrayList<>();
}
