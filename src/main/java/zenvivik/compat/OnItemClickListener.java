package zenvivik.compat;

/**
 * Told the position of a clicked list item.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
