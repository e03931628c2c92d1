/*
 * Numbers the places in the app where in-app products are offered. A static lookup table finds a
 * constant from its number.
 */
package app.purchase.placement;

import android.util.SparseArray;

//内购商品的位置
public enum Placement {
    COINS_STORE(1),                 // 金币商店
    SUBSCRIBE(2),
    FIRST_RECHARGE(3),              // 首充
    @Deprecated                     // deprecated
    MESSAGE_SUB(4),                 // 消息订阅
    ;

    /**
     * Filled by the static block from values(), so get(2) gives SUBSCRIBE and an unlisted number
     * such as 5 gives null.
     */
    public static SparseArray<Placement> map = new SparseArray<>();
    static {
        Placement[] values = values();
        for (Placement placement : values) {
            map.put(placement.value, placement);
        }
    }

    public final int value;

    Placement(int value) {
        this.value = value;
    }
}
