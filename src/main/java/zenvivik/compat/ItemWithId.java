package zenvivik.compat;

public class ItemWithId extends ItemBase
{
    /**
     * Forwards the id straight to ItemBase.setId with no checks of its own.
     */
    public void applyId(int id)
    {
        super.setId(id);
    }

    @Override
    public void setDuplicate(boolean isDuplicate) {
        super.setDuplicate(isDuplicate);
    }
}
