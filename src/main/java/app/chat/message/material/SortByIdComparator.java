package app.chat.message.material;

import java.util.Comparator;

/** Orders the categories by their id. */
public class SortByIdComparator implements Comparator<MaterialGroup> {
    @Override
    public int compare(MaterialGroup a, MaterialGroup b) {
        return Integer.compare(a.categoryId, b.categoryId);
    }
}
