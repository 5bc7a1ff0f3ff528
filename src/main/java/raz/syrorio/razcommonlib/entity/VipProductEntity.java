package raz.syrorio.razcommonlib.entity;

/**
 * Prices arrive as strings, e.g. price "360" with price_month "12".
 */
public class VipProductEntity {

    /**
     * id : 1
     * name : 360vip月卡
     * validity : 有效期一个月
     * price_month : 12
     * tip :
     * price : 360
     */

    public int id;
    public String name;
    public String validity;
    public String price_month;
    public String tip;
    public String price;
}
