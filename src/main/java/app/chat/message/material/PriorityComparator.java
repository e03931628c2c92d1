package app.chat.message.material;

import java.util.Comparator;

/** Orders a category's items by their priority, lowest first. */
public class PriorityComparator implements Comparator<MaterialItem> {
    @Override
    public int compare(MaterialItem a, MaterialItem b) {
        return Integer.compare(a.priority, b.priority);
    }
}
