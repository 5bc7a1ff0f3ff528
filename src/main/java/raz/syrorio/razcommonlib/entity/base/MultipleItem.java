/*
 * Pairs an integer type code with an untyped payload, so that one list can hold rows of several
 * kinds, each read back by its code.
 */
package raz.syrorio.razcommonlib.entity.base;

/**
 * 多类型列表的 item：类型 + 数据
 */
public class MultipleItem {

    /**
     * 子类用来依次分配 item 类型(从 100 起，不与子类里写死的 0~3 相撞)
     */
    protected static int typeIncrease = 100;

    /**
     * Fixed at construction; only the payload can be replaced later.
     */
    private int itemType;
    private Object data;

    public MultipleItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    /**
     * Swaps the payload but keeps the type code, so the row keeps its kind.
     */
    public void updateData(Object data) {
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * The cast is unchecked: the caller's expected type decides T, and a mismatch only fails as a
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
