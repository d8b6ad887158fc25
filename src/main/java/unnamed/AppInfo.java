package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public class AppInfo {
    /**
     * Text fields start empty rather than null; imageUri starts null.
     */
    String title = "";
    String subtitle = "";
    String description = "";
    Uri imageUri;
    /**
     * These static lists are shared for the whole process.
     */
    public static ArrayList<AppInfo> items = new ArrayList<>();
    public static ArrayList<AppInfo> favorites = new ArrayList<>();
    public static ArrayList<AppInfo> all = new ArrayList<>();

    public Uri getImageUri() {
        return imageUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public static ArrayList<AppInfo> getItems() {
        return items;
    }

    /**
     * Swaps in a new list reference. Callers holding the list from an earlier getItems() keep the
     * old one.
     */
    public static void setItems(ArrayList<AppInfo> items) {
        AppInfo.items = items;
    }
}
